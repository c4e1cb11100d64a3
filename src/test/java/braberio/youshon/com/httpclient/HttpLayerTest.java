/*
 * Sends ApiRequest and FileRequest calls through the SessionManager singleton to an HttpServer on
 * a free local port and checks both ends. The handler records each request's method, query,
 * content type and body into seen. Result callbacks capture the parsed answer or the error. The
 * answer and status fields set what the server sends next. setUp gives the session user 7 and
 * session S1, and tearDown clears them and the extra params, because the singleton outlives each
 * test.
 */
package braberio.youshon.com.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import braberio.youshon.com.activitystack.ActivityStack;
import braberio.youshon.com.framework.helper.DeviceParams;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.request.FileRequest;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;
import braberio.youshon.com.httpclient.responseentity.UserLoginRsp;
import braberio.youshon.com.httpclient.responseentity.YueGlobalRsp;
import braberio.youshon.com.util.prefs.SharedPrefs;

/** Requests through SessionManager against a local server, answers through the parsing callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {
    private HttpServer server;
    private String base;
    /**
     * A blocking queue, so request can wait up to five seconds for the server thread to record the
     * call.
     */
    private final BlockingQueue<String[]> seen = new LinkedBlockingQueue<>(); // method, query, content type, body
    /**
     * answer and status are volatile because the server thread reads them while the test thread
     * changes them between calls.
     */
    private volatile String answer = "{\"b13\":200}";
    private volatile int status = 200;
    private final SessionManager session = SessionManager.getInstance();

    @Before
    public void setUp() throws Exception {
        SharedPrefs.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context is /, so every path, whatever service name it ends in, reaches this one
        // handler.
        server.createContext("/", ex -> {
            seen.add(new String[]{ex.getRequestMethod(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/lp-bus-msc/";
        session.setUserId("7");
        session.setSession("S1");
    }

    @After
    public void tearDown() {
        server.stop(0);
        session.clearSession();
        session.setExtraParams(null);
    }

    /**
     * Records the success or the error, and done is what await polls. onSuccess calls super first
     * so the base class's handling still runs.
     */
    static class Result<T> extends ParsedCallback<T> {
        T rsp;
        Exception error;
        Result() { super(new FastJsonParser()); }
        @Override public void onSuccess(T response, int id) { super.onSuccess(response, id); rsp = response; }
        @Override public void onError(okhttp3.Call call, Exception e, int id) { error = e; }
        boolean done() { return rsp != null || error != null; }
    }

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in
     * all, then fails with no callback.
     */
    private <C extends Result<?>> C await(C cb) throws InterruptedException {
        for (int i = 0; i < 500 && !cb.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", cb.done());
        return cb;
    }

    private String[] request(ApiRequest request) throws Exception {
        // The anonymous subclass keeps BaseRsp in its generic superclass, where reflection can
        // read it; a plain new Result<BaseRsp>() would not keep it.
        Result<BaseRsp> cb = new Result<BaseRsp>() {};
        session.sendRequest("t", request, cb);
        await(cb);
        return seen.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Decodes a urlencoded string into a map. Empty or null text gives an empty map, and the
     * assertNull on put fails for any key sent twice.
     */
    private static Map<String, String> form(String text) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            assertNull("repeated " + kv[0], map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8")));
        }
        return map;
    }

    /**
     * Builds a map from alternating keys and values.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    @Test
    public void postAddsDeviceParamsSessionAndOwnIdAndDropsEmptyValues() throws Exception {
        // The device params are set as extra params. Each must appear in the form with its value,
        // and an empty value must leave its key out.
        HashMap<String, String> device = DeviceParams.getDeviceParams(RuntimeEnvironment.getApplication());
        session.setExtraParams(device);
        String[] req = request(new ApiRequest(base + "f_1.service", 2, params("a1", "20", "a9", "")));
        assertEquals("POST", req[0]);
        assertTrue(req[2].startsWith("application/x-www-form-urlencoded"));
        Map<String, String> form = form(req[3]);
        assertTrue(device.size() >= 17);
        for (Map.Entry<String, String> m : device.entrySet()) {
            assertEquals(m.getKey(), TextUtils.isEmpty(m.getValue()) ? null : m.getValue(), form.get(m.getKey()));
        }
        // p1 carries the session and p2 the user id, added beside the request's own a1; a9, whose
        // value is empty, is dropped.
        assertEquals("S1", form.get("p1"));
        assertEquals("7", form.get("p2"));
        assertEquals("20", form.get("a1"));
        assertFalse(form.containsKey("a9"));
        session.setExtraParams(null);

        // A p2 given by the request wins over the session user id: 99, not 7.
        assertEquals("99", form(request(new ApiRequest(base, 2, params("p2", "99")))[3]).get("p2"));
        // With no params at all only p1 is added, not p2.
        assertEquals(params("p1", "S1"), form(request(new ApiRequest(base, 2))[3]));
        // With the extra true flag no session params are added, and the empty x is dropped, which
        // leaves only userType.
        assertEquals(params("userType", "1"), form(request(new ApiRequest(base, 2, params("userType", "1", "x", ""), true))[3]));

        // Method 1 sends GET: the params and session values go into the query, and the body stays
        // empty.
        req = request(new ApiRequest(base, 1, params("code", "c")));
        assertEquals("GET", req[0]);
        assertEquals(params("code", "c", "p1", "S1", "p2", "7"), form(req[1]));
        assertEquals("", req[3]);
    }

    @Test
    public void uploadPutsParamsInQueryAndFileInPartA102() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        Result<BaseRsp> cb = new Result<BaseRsp>() {};
        // The URL ends in ?. The params plus p1 and p2 go into the query, while the file goes into
        // part a102 under its own file name.
        session.uploadFile("t", new FileRequest(base + "f_111_10_2.service?", 2, file.getPath(), params("a78", "2")), cb);
        await(cb);
        String[] req = seen.poll(5, TimeUnit.SECONDS);
        assertEquals("POST", req[0]);
        assertEquals(params("p1", "S1", "p2", "7", "a78", "2"), form(req[1]));
        assertTrue(req[2].startsWith("multipart/form-data"));
        assertTrue(req[3].contains("name=\"a102\"; filename=\"" + file.getName() + "\""));
        assertTrue(req[3].contains("JPEGDATA"));
    }

    @Test
    public void aliasedAnswersParseAndBusinessErrorsToast() throws Exception {
        // The answer uses short keys: the parser must map b101 to sessionId, b80 to userId and
        // b211 to oneLoginStatus, and b13 of 200 counts as success.
        answer = "{\"b13\":200,\"b50\":\"ok\",\"body\":{\"b101\":\"S9\",\"b80\":\"42\",\"b41\":0,\"b211\":1}}";
        Result<UserLoginRsp> login = new Result<UserLoginRsp>() {};
        session.sendRequest("t", new ApiRequest(base, 2), login);
        UserLoginRsp rsp = await(login).rsp;
        assertTrue(rsp.isSucc());
        assertEquals("S9", rsp.getBody().sessionId);
        assertEquals("42", rsp.body.userId);
        assertEquals(1, rsp.getBody().getOneLoginStatus());

        // In the list answer b80 is a number and is read as the long 5, whereas the string 42
        // above fills a String userId.
        answer = "{\"b13\":200,\"b95\":2,\"b96\":1,\"body\":[{\"b80\":5,\"b52\":\"小美\",\"b1\":23}]}";
        Result<YueGlobalRsp> list = new Result<YueGlobalRsp>() {};
        session.sendRequest("t", new ApiRequest(base, 2), list);
        YueGlobalRsp page = await(list).rsp;
        assertEquals(1, page.getHasNext());
        assertEquals(5L, page.getBody().get(0).getUserId());
        assertEquals("小美", page.getBody().get(0).nickName);

        // An activity is put on ActivityStack for the toast and removed in finally, so the shared
        // stack does not keep it for later tests.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().addActivity(top);
        try {
            answer = "{\"b13\":500,\"b50\":\"手机号已存在\"}";
            Result<BaseRsp> failed = new Result<BaseRsp>() {};
            session.sendRequest("t", new ApiRequest(base, 2), failed);
            // A b13 of 500 still reaches onSuccess, flagged as a business error, and the b50 text
            // is shown as a toast.
            assertTrue(await(failed).rsp.isBusinessError());
            assertEquals("手机号已存在", ShadowToast.getTextOfLatestToast());
        } finally {
            ActivityStack.getInstance().removeActivity(top);
        }
    }

    @Test
    public void httpAndNetworkErrorsReachOnError() throws Exception {
        // An HTTP 500 status goes to onError with no parsed response, unlike the b13 of 500 above.
        status = 500;
        Result<BaseRsp> cb = new Result<BaseRsp>() {};
        session.sendRequest("t", new ApiRequest(base, 2), cb);
        assertNotNull(await(cb).error);
        assertNull(cb.rsp);

        int closedPort;
        // Opening and then closing a ServerSocket on port 0 yields a port with nothing listening,
        // so the connection fails.
        try (ServerSocket s = new ServerSocket(0)) { closedPort = s.getLocalPort(); }
        cb = new Result<BaseRsp>() {};
        session.sendRequest("t", new ApiRequest("http://127.0.0.1:" + closedPort + "/", 2), cb);
        assertNotNull(await(cb).error);
    }
}
