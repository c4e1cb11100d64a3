/*
 * OkHttp callback that turns each finished call into a deliverSuccess or deliverFailure on
 * HttpClient, always carrying the request id.
 */
package braberio.youshon.com.httpclient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import braberio.youshon.com.httpclient.callback.ResponseCallback;

class ResponseDispatcher implements Callback {
    final HttpClient client;
    final ResponseCallback callback;
    final int requestId;

    ResponseDispatcher(HttpClient client, ResponseCallback callback, int requestId) {
        this.client = client;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override public void onFailure(Call call, IOException e) {
        client.deliverFailure(call, e, callback, requestId);
    }

    @Override public void onResponse(Call call, Response response){
        Object o = null;
        try {
            // A canceled call is reported as an IOException with the message "Canceled!", even
            // when a response arrived.
            if (call.isCanceled()) {
                client.deliverFailure(call, new IOException("Canceled!"), callback, requestId);
                return;
            }
            // The callback decides what counts as success; for a rejected response, the error
            // message includes the HTTP status code.
            if (!callback.isSuccessful(response, requestId)) {
                client.deliverFailure(call, new IOException("request failed , reponse's code is : " + response.code()), callback, requestId);
                return;
            }
            o = callback.parseResponse(response, requestId);
            client.deliverSuccess(o, callback, requestId);
        } catch (Exception e) {
            client.deliverFailure(call, e, callback, requestId);
        } finally {
            // The body is closed on every path, so parseResponse must fully read anything it keeps
            // before it returns.
            if (response.body() != null) response.body().close();
        }
    }
}
