package braberio.youshon.com.httpclient.callback;

import okhttp3.ap;

/**
 * Every hook does nothing and parseResponse yields null.
 */
final class DefaultCallback extends ResponseCallback {

    @Override
    public void onError(okhttp3.g call, Exception e, int id) {

    }

    @Override
    public void onSuccess(Object response, int id) {

    }

    @Override
    public Object parseResponse(ap response, int id) throws Exception {
        return null;
    }
}
