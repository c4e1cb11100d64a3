/*
 * Hands server response text back unchanged, because it already is JSON.
 */
package braberio.youshon.com.util;

/**
 * 服务器应答文本即JSON文本，原样返回
 */
public class ResponseDecoder {

    public static String decode(String text) {
        return text;
    }
}
