package braberio.youshon.com.httpclient.request;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The query is already in url (GetRequest merges params into it).
 */
public class GetCall extends BaseCall {

    public GetCall(String url, Object tag, Map<String, String> params, Map<String, String> headers, int timeout) {
        super(url, tag, params, headers);
    }

    @Override
    protected RequestBody createBody() {
        return null;
    }
}
