/*
 * Pairs a BaseCall with the OkHttp Call built from it on the client that HttpClient holds. execute
 * hands this pair and the callback to HttpClient.enqueue.
 */
package braberio.youshon.com.httpclient.request;

import okhttp3.Call;

import braberio.youshon.com.httpclient.HttpClient;
import braberio.youshon.com.httpclient.callback.ResponseCallback;

/**
 * One OkHttp call on the shared client, run through HttpClient.enqueue.
 */
public class HttpCall {
    private final BaseCall request;
    private final Call call;

    public HttpCall(BaseCall request) {
        this.request = request;
        // The Call is created in the constructor, so the OkHttp request is built once, when the
        // HttpCall is made.
        this.call = HttpClient.getInstance().getOkHttpClient().newCall(request.createRequest());
    }

    public BaseCall getRequest() {
        return request;
    }

    public Call getCall() {
        return call;
    }

    public void execute(ResponseCallback callback) {
        HttpClient.getInstance().enqueue(this, callback);
    }
}
