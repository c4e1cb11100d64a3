/*
 * Returns the whole response body as text, with no decoding or alias rewriting; readString can be
 * overridden to change how the text is read.
 */
package braberio.youshon.com.httpclient.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends ResponseCallback<String> {

    @Override
    public String parseResponse(Response response, int id) throws Exception {
        return readString(response, id);
    }

    public String readString(Response response, int id) throws IOException {
        return response.body().string();
    }

}
