/*
 * A BaseCall whose body is always a form, so the request it builds is always a POST.
 */
package braberio.youshon.com.httpclient.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Form POST (application/x-www-form-urlencoded) of params.
 */
public class PostCall extends BaseCall {

    public PostCall(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        super(url, tag, params, headers);
    }

    @Override
    protected RequestBody createBody() {
        FormBody.Builder form = new FormBody.Builder();
        // With null params the body is an empty form that is still sent as a POST. Entries are
        // added in the map's iteration order.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return form.build();
    }
}
