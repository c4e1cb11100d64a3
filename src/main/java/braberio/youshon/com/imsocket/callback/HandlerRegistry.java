/*
 * Holds one listener of each kind, with the kind chosen by the overloads of register. Each
 * register call replaces the earlier listener of that kind, and each getter returns null until a
 * listener of that kind is registered.
 */
package braberio.youshon.com.imsocket.callback;

/**
 * SocketClient 的连接、登录结果、消息三个回调。
 */
public class HandlerRegistry {
    private ConnectionListener connectionCallback;
    private ResultListener resultCallback;
    private MessageListener messageCallback;

    /**
     * Passing null clears the stored listener.
     */
    public void register(ConnectionListener callback) {
        connectionCallback = callback;
    }

    public void register(ResultListener callback) {
        resultCallback = callback;
    }

    public void register(MessageListener callback) {
        messageCallback = callback;
    }

    public ConnectionListener getConnectionCallback() {
        return connectionCallback;
    }

    public ResultListener getResultCallback() {
        return resultCallback;
    }

    public MessageListener getMessageCallback() {
        return messageCallback;
    }
}
