/*
 * Defines the six callbacks the IM client uses to report message events; MessageCallback
 * implements them by forwarding each event to IMCoreService.
 */
package braberio.youshon.com.imsocket.callback;

import braberio.youshon.com.imsocket.client.domain.Message;

public interface MessageListener {

    //收到聊天消息的回调
    void onMessageReceived(Message message);

    // 收到命令消息的回调
    void onCmdMessageReceived(Message message);

    // 消息传递成功并被ack确认的回调
    void onMessageDeliveryAckReceived(Message message);

    // 收到离线消息的回调
    void onMessageOffLine(Message message);

    // 收到历史消息的回调
    void onMessageHistory(Message message);

    // 收到删除消息的回调
    void onMessageDelete(Message message);

}
