/*
 * Runnable that passes a parsed result to the callback's onSuccess and then onAfter, both with the
 * request id; with a null callback it does nothing.
 */
package braberio.youshon.com.httpclient;

import braberio.youshon.com.httpclient.callback.ResponseCallback;

class SuccessTask implements Runnable {
    final HttpClient client;
    final ResponseCallback callback;
    final Object data;
    final int requestId;

    SuccessTask(HttpClient client, ResponseCallback callback, Object data, int requestId) {
        this.client = client;
        this.callback = callback;
        this.data = data;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(data, requestId);
            callback.onAfter(requestId);
        }
    }
}
