/*
 * JSON-to-object strategy injected into DaoCallback, ObjectCallback and ParsedCallback.
 */
package braberio.youshon.com.httpclient.callback;

public interface JsonParser {
    public <T> T parse(String content, Class<T> clazz);
}
