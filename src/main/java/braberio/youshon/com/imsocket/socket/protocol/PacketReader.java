/*
 * Reads delimiter-terminated frames one byte at a time from a buffered wrapper around the given
 * stream, doubling its buffer as needed.
 */
package braberio.youshon.com.imsocket.socket.protocol;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 从输入流读出一帧：读到分隔符为止，返回不含分隔符的字节；流结束返回 null。
 */
public class PacketReader {
    private final InputStream in;

    public PacketReader(InputStream in) {
        this.in = new BufferedInputStream(in);
    }

    /**
     * Example: with delimiter $_$ and input ab$_$, it returns the two bytes of ab. Reading more
     * than limit bytes without finishing a delimiter throws IOException, and at end of stream any
     * partial frame is dropped and null is returned.
     */
    public byte[] read(byte[] delimiter, int limit) throws IOException {
        byte[] buf = new byte[256];
        int n = 0;
        int b;
        while ((b = in.read()) != -1) {
            if (n == buf.length) {
                // The buffer starts at 256 bytes and doubles each time it fills (256, 512,
                // 1024...), so large frames need only a few copies.
                buf = Arrays.copyOf(buf, n * 2);
            }
            buf[n++] = (byte) b;
            // The delimiter is checked before the limit, so a frame whose delimiter ends exactly
            // at byte limit + 1 is still returned.
            if (n >= delimiter.length && endsWith(buf, n, delimiter)) {
                return Arrays.copyOf(buf, n - delimiter.length);
            }
            if (n > limit) {
                throw new IOException("frame longer than " + limit + " bytes");
            }
        }
        return null;
    }

    /**
     * Compares the last delimiter.length bytes of buf[0..n) with the delimiter; callers must
     * ensure n >= delimiter.length.
     */
    private static boolean endsWith(byte[] buf, int n, byte[] delimiter) {
        for (int i = 0; i < delimiter.length; i++) {
            if (buf[n - delimiter.length + i] != delimiter[i]) {
                return false;
            }
        }
        return true;
    }
}
