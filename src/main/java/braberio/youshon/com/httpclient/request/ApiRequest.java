/*
 * Mutable description of an API call: a url, an int method selector, optional params and a
 * simplePost flag.
 */
package braberio.youshon.com.httpclient.request;

import java.util.Map;

/**
 * method 1 = GET, 2 = form POST; simplePost sends only the given params.
 */
public class ApiRequest {
    public String url;
    public int method;
    public Map<String, String> params;
    public boolean simplePost;

    /**
     * The shorter constructors chain to the full one and fill in params null and simplePost false.
     */
    public ApiRequest(String url, int method) {
        this(url, method, null, false);
    }

    public ApiRequest(String url, int method, Map<String, String> params) {
        this(url, method, params, false);
    }

    public ApiRequest(String url, int method, Map<String, String> params, boolean simplePost) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.simplePost = simplePost;
    }
}
