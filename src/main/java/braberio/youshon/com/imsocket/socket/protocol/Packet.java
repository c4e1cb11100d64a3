/*
 * A packet carries either text or bytes, depending on which constructor built it; the other field
 * stays null.
 */
package braberio.youshon.com.imsocket.socket.protocol;

/**
 * 待发送的一包：文本或字节。
 */
public class Packet {
    private String message;
    private byte[] data;
    /**
     * volatile so that a cancel set by one thread is seen by other threads that read isCanceled.
     */
    private volatile boolean canceled;

    public Packet(String message) {
        this.message = message;
    }

    public Packet(byte[] data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
