/*
 * No-op callback: every hook ignores its input and parseResponse yields null; it backs the shared
 * ResponseCallback.DEFAULT_CALLBACK instance.
 */
package braberio.youshon.com.httpclient.callback;

import okhttp3.Response;

final class DefaultCallback extends ResponseCallback {

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }

    @Override
    public void onSuccess(Object response, int id) {

    }

    @Override
    public Object parseResponse(Response response, int id) throws Exception {
        return null;
    }
}
