/*
 * Holds the charset for decoding received frames; it exposes no methods.
 */
package braberio.youshon.com.imsocket.socket.protocol;

/**
 * 接收帧解码：按分隔符切分后的字节按字符集转文本（由 ReadThread 完成）。
 */
public class FrameDecoder {
    private final String charset;

    public FrameDecoder(String charset) {
        this.charset = charset;
    }
}
