/*
 * Holds the charset for encoding outgoing frames; it stores the charset and exposes nothing else.
 */
package braberio.youshon.com.imsocket.socket.protocol;

/**
 * 发送帧编码：JSON 文本按字符集转字节（SocketClient 已自行追加分隔符）。
 */
public class FrameEncoder {
    private final String charset;

    public FrameEncoder(String charset) {
        this.charset = charset;
    }
}
