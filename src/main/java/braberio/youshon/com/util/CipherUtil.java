package braberio.youshon.com.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 本地保存密码的可逆编码（Base64），null原样返回
 */
public class CipherUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String decrypt(String text) {
        return text == null ? null : new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
    }

    public static String encode(String text) {
        return encrypt(text);
    }

    public static String decode(String text) {
        return decrypt(text);
    }
}
