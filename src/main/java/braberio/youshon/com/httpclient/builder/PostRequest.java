/*
 * Builds form POST calls. addParam collects fields in insertion order into the inherited params
 * map, creating that map on first use, and build hands url, tag, params and headers to a PostCall.
 */
package braberio.youshon.com.httpclient.builder;

import java.util.LinkedHashMap;

import braberio.youshon.com.httpclient.request.HttpCall;
import braberio.youshon.com.httpclient.request.PostCall;

/**
 * 表单 POST 请求
 */
public class PostRequest extends RequestBuilder<PostRequest> {

    @Override
    public HttpCall build() {
        return new PostCall(url, tag, params, headers).build();
    }

    public PostRequest addParam(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }
}
