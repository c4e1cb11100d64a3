package braberio.youshon.com.httpclient.callback;

import okhttp3.ak;
import okhttp3.ap;

/**
 * Base for request callbacks: subclasses supply parseResponse, onSuccess and onError; onBefore,
 * onProgress and onAfter are optional no-op hooks.
 */
public abstract class ResponseCallback<T> {

    public static ResponseCallback DEFAULT_CALLBACK = new DefaultCallback();

    public void onBefore(ak request, int id) {

    }

    /** progress 为 0~1 的比例 */
    public void onProgress(float progress, long total, int id) {
    }

    public boolean isSuccessful(ap response, int id) {
        return response.c();
    }

    /** 需自己实现解析Response */
    public abstract T parseResponse(ap response, int id) throws Exception;

    public abstract void onError(okhttp3.g call, Exception e, int id);

    public abstract void onSuccess(T response, int id);

    public void onAfter(int id) {
    }
}
