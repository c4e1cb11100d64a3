package braberio.youshon.com.httpclient.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Base contract for per-request response handling: subclasses supply parseResponse, onSuccess and
 * onError, while onBefore, onProgress and onAfter default to no-ops and isSuccessful accepts only
 * OkHttp's 2xx codes. T is the parsed result type.
 */
public abstract class ResponseCallback<T> {

    /**
     * Shared DefaultCallback instance whose hooks do nothing.
     */
    public static ResponseCallback DEFAULT_CALLBACK = new DefaultCallback();

    public void onBefore(Request request, int id) {

    }

    /** progress 为 0~1 的比例 */
    public void onProgress(float progress, long total, int id) {
    }

    public boolean isSuccessful(Response response, int id) {
        return response.isSuccessful();
    }

    /** 需自己实现解析Response */
    public abstract T parseResponse(Response response, int id) throws Exception;

    public abstract void onError(okhttp3.Call call, Exception e, int id);

    public abstract void onSuccess(T response, int id);

    public void onAfter(int id) {
    }
}
