/*
 * Runnable that reports a failed request to its callback: it calls onError with the call,
 * exception and request id, then onAfter with the id. HttpClient.deliverFailure hands it to
 * Platform.execute.
 */
package braberio.youshon.com.httpclient;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.ResponseCallback;

class ErrorTask implements Runnable {
    final HttpClient client;
    final ResponseCallback callback;
    final Call call;
    final Exception error;
    final int requestId;

    ErrorTask(HttpClient client, ResponseCallback callback, Call call, Exception error, int requestId) {
        this.client = client;
        this.callback = callback;
        this.call = call;
        this.error = error;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        callback.onError(call, error, requestId);
        callback.onAfter(requestId);
    }
}
