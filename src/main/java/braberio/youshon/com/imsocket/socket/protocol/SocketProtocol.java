/*
 * Holds the framing settings shared by the socket client: a charset, an optional encoder and
 * decoder, delimiter and limit settings, and a heartbeat counter. The setters return this so calls
 * can be chained.
 */
package braberio.youshon.com.imsocket.socket.protocol;

import java.nio.charset.Charset;

/**
 * 帧格式：UTF-8 JSON 文本后跟分隔符，无头尾数据，整包发送；心跳计数未收到的 pong。
 */
public class SocketProtocol {
    private String charset = "UTF-8";
    private FrameEncoder frameEncoder;
    private FrameDecoder frameDecoder;
    private final PacketConfig packetConfig = new PacketConfig();
    private final Heartbeat heartbeat = new Heartbeat();

    public SocketProtocol setCharset(String charset) {
        this.charset = charset;
        return this;
    }

    public String getCharset() {
        return charset;
    }

    public SocketProtocol setFrameEncoder(FrameEncoder frameEncoder) {
        this.frameEncoder = frameEncoder;
        return this;
    }

    public SocketProtocol setFrameDecoder(FrameDecoder frameDecoder) {
        this.frameDecoder = frameDecoder;
        return this;
    }

    public PacketConfig getPacketConfig() {
        return packetConfig;
    }

    public Heartbeat getHeartbeat() {
        return heartbeat;
    }

    /**
     * It is an inner, non-static class so that getReaderDelimiter encodes with the outer charset
     * current at call time; changing the charset later changes the delimiter bytes.
     */
    public class PacketConfig {
        private String delimiter = "$_$";

        public void setDelimiter(String delimiter) {
            this.delimiter = delimiter;
        }

        /**
         * A null header and trailer and a chunk size of -1 go with the class comment's rule: no
         * header or trailer data, and each packet sent whole.
         */
        public byte[] getHeaderData() {
            return null;
        }

        public byte[] getTrailerData() {
            return null;
        }

        public int getSendChunkSize() {
            return -1;
        }

        /**
         * The delimiter is encoded on every call; e.g. the default $_$ in UTF-8 gives three bytes.
         */
        public byte[] getReaderDelimiter() {
            return delimiter.getBytes(Charset.forName(charset));
        }

        /**
         * 4 * 1024 * 1024 = 4194304 bytes is the largest frame size reported to readers.
         */
        public int getReaderLimit() {
            return 4 * 1024 * 1024;
        }
    }

    public static class Heartbeat {
        /**
         * volatile so that resets and increments made on one thread are visible to a thread
         * calling getCount.
         */
        private volatile int count;
        private String pingMessage;

        /**
         * init and resetCount both set the count of unanswered pings back to zero.
         */
        public void init() {
            count = 0;
        }

        public int getCount() {
            return count;
        }

        public void increaseCount() {
            count++;
        }

        public void resetCount() {
            count = 0;
        }

        public String getPingMessage() {
            return pingMessage;
        }

        public void setPingMessage(String pingMessage) {
            this.pingMessage = pingMessage;
        }
    }
}
