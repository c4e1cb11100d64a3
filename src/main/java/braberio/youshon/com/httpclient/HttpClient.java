/*
 * Lazily created singleton that wraps an OkHttpClient. The static get, post and upload methods
 * return request builders. enqueue starts a built call with a ResponseDispatcher, which routes the
 * outcome to deliverSuccess or deliverFailure. Those methods wrap the result in a SuccessTask or
 * ErrorTask and pass it to Platform.execute.
 */
package braberio.youshon.com.httpclient;

import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import braberio.youshon.com.httpclient.builder.GetRequest;
import braberio.youshon.com.httpclient.builder.PostRequest;
import braberio.youshon.com.httpclient.builder.UploadRequest;
import braberio.youshon.com.httpclient.callback.ResponseCallback;
import braberio.youshon.com.httpclient.request.HttpCall;
import braberio.youshon.com.httpclient.utils.Platform;

public class HttpClient {

    private OkHttpClient okHttpClient;

    private Platform platform;

    public HttpClient(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            this.okHttpClient = new OkHttpClient();
        } else {
            this.okHttpClient = okHttpClient;
        }
        platform = Platform.get();
    }

    private volatile static HttpClient instance;

    /**
     * Double-checked locking on the volatile field creates one instance. The argument matters only
     * on the first call; later calls return the existing instance whatever client they pass.
     */
    public static HttpClient getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(okHttpClient);
                }
            }
        }
        return instance;
    }

    public static HttpClient getInstance() {
        return getInstance(null);
    }

    public Executor getCallbackExecutor() {
        return platform.defaultCallbackExecutor();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetRequest get() {
        return new GetRequest();
    }

    public static UploadRequest upload() {
        return new UploadRequest();
    }

    public static PostRequest post() {
        return new PostRequest();
    }

    public void enqueue(HttpCall httpCall, ResponseCallback responseCallback) {
        // A null callback is replaced by ResponseCallback.DEFAULT_CALLBACK, so the dispatcher
        // always has a callback to invoke.
        if (responseCallback == null) responseCallback = ResponseCallback.DEFAULT_CALLBACK;
        final ResponseCallback rCallback = responseCallback;
        // The request id is read once and passed along, so every callback is told which request it
        // belongs to.
        final int requestId = httpCall.getRequest().getId();
        final Call call = httpCall.getCall();
        call.enqueue(new ResponseDispatcher(this, rCallback, requestId));
    }

    public void deliverFailure(final Call call, final Exception e, final ResponseCallback responseCallback, final int requestId) {
        // A null callback is dropped silently; calls that come through enqueue never hit this,
        // because enqueue substitutes the default callback.
        if (responseCallback == null)
            return;
        platform.execute(new ErrorTask(this, responseCallback, call, e, requestId));
    }

    public void deliverSuccess(final Object o, final ResponseCallback responseCallback, final int requestId) {
        if (responseCallback == null)
            return;
        platform.execute(new SuccessTask(this, responseCallback, o, requestId));
    }
}
