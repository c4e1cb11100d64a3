/*
 * Immutable pair of a frame's raw bytes and its decoded text; only the text has a getter.
 */
package braberio.youshon.com.imsocket.socket.protocol;

/**
 * 收到的一帧：原始字节与解码后的文本。
 */
public class ReceivedFrame {
    private final byte[] data;
    private final String text;

    public ReceivedFrame(byte[] data, String text) {
        this.data = data;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
