/*
 * Shared fluent state for request builders. Each setter returns this cast to the subclass type T,
 * so calls can chain without losing subclass methods.
 */
package braberio.youshon.com.httpclient.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import braberio.youshon.com.httpclient.request.HttpCall;

public abstract class RequestBuilder<T extends RequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int timeout;

    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

    public T setTag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /**
     * The caller's map is stored as is, so later addHeader calls write into that same map.
     */
    public T setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (this.headers == null) {
            headers = new LinkedHashMap<String, String>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract HttpCall build();

}
