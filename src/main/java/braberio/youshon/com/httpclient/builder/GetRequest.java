/*
 * Builder for GET calls that folds the query parameters into the URL before it creates a GetCall.
 */
package braberio.youshon.com.httpclient.builder;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import braberio.youshon.com.httpclient.request.GetCall;
import braberio.youshon.com.httpclient.request.HttpCall;

public class GetRequest extends RequestBuilder<GetRequest> {

    @Override
    public HttpCall build() {
        if (params != null) {
            // build replaces url with the extended form, and the params map is still passed to
            // GetCall as well.
            url = appendParams(url, params);
        }
        return new GetCall(url, tag, params, headers, timeout).build();
    }

    protected String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();

        // Keys follow the insertion order kept by the LinkedHashMap; for example, a base of /p
        // with a=1 added before b=2 gives /p?a=1&b=2, with values encoded by Uri.
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }

        return builder.build().toString();
    }
    
    public GetRequest addQueryParam(String key,String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }
}
