/*
 * Encodes text with the named charset; Charset.forName throws if it does not recognize the name.
 */
package braberio.youshon.com.imsocket.socket.util;

import java.nio.charset.Charset;

public class StringCodec {

    public static byte[] toBytes(String text, String charset) {
        return text.getBytes(Charset.forName(charset));
    }
}
