/*
 * Server host and port plus a connect timeout in milliseconds. The timeout is fixed at 15 seconds
 * with no setter, and the no-argument constructor leaves host null and port 0.
 */
package braberio.youshon.com.imsocket.socket.protocol;

/**
 * IM 服务器地址与连接超时。
 */
public class SocketAddressInfo {
    private String host;
    private int port;
    private int connectionTimeout = 15 * 1000;

    public SocketAddressInfo() {
    }

    public SocketAddressInfo(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }
}
