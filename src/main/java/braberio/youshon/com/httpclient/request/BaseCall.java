/*
 * Common base of the request kinds. It holds url, tag, params and headers, and gives each instance
 * an id that rises across the process. createRequest turns the instance into an OkHttp Request,
 * where the subclass's createBody decides between GET and POST.
 */
package braberio.youshon.com.httpclient.request;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request as the builders describe it; build() turns it into an HttpCall.
 */
public abstract class BaseCall {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    protected final String url;
    protected final Object tag;
    protected final Map<String, String> params;
    protected final Map<String, String> headers;
    /**
     * Ids count from 1 across all subclasses. The AtomicInteger keeps them distinct when calls are
     * built on several threads.
     */
    private final int id = NEXT_ID.incrementAndGet();

    protected BaseCall(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
    }

    /** null for a GET */
    protected abstract RequestBody createBody();

    Request createRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        RequestBody body = createBody();
        // A null body means GET. Any non-null body, even an empty form, makes the request a POST.
        return body == null ? builder.get().build() : builder.post(body).build();
    }

    public int getId() {
        return id;
    }

    public HttpCall build() {
        return new HttpCall(this);
    }
}
