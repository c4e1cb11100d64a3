package braberio.youshon.com.httpclient.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gives every call the no-cache headers the session requests carry, unless it has its own.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Pragma") == null) {
            request = request.newBuilder().header("Pragma", "No-cache").header("Cache-Control", "no-cache").build();
        }
        return chain.proceed(request);
    }
}
