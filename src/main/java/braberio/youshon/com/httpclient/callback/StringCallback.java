package braberio.youshon.com.httpclient.callback;

import java.io.IOException;

import okhttp3.ap;

/**
 * Passes the text through as is, without ResponseDecoder or alias rewriting.
 */
public abstract class StringCallback extends ResponseCallback {

    @Override
    public Object parseResponse(ap response, int id) throws Exception {
        return readString(response, id);
    }

    public String readString(ap response, int id) throws IOException {
        return response.f().f();
    }

}
