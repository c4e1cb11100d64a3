/*
 * Tests the BackendServer over plain HTTP, posting form fields straight to its author, bus and
 * other paths instead of going through the app's request classes. One server serves the whole
 * class, so users and links made by one test stay in its store for the others, and totals are
 * checked against the store itself. post rewrites KeyAliasMap's aliases back to field names before
 * parsing, as the app's parser reads answers, while send returns the raw text. Every call must get
 * HTTP 200; acceptance or refusal is read from the code field in the body.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import braberio.youshon.com.httpclient.callback.KeyAliasMap;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BackendServerTest {
    private static final String AUTHOR = "/lp-author-msc/", BUS = "/lp-bus-msc/";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static BackendServer server;

    @BeforeClass
    public static void start() throws IOException {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void phoneBindingWithSmsCodeAndPasswordReset() throws IOException {
        JSONObject reg = post(AUTHOR + "f_119_11_1.service", "a1", "25", "a69", "1").getJSONObject("body");
        // A phone number unique to this user, e.g. userId 10013 gives "13901001300", so it cannot
        // clash with a phone bound by another registration in the shared store.
        String sid = reg.getString("sessionId"), phone = "1390" + reg.getString("userId") + "00";
        // Without p1 the profile call must be refused in the body.
        assertNotEquals(200, post(BUS + "f_108_13_1.service").getIntValue("code"));
        // For the still unbound phone, a92 = 2 without p1 is refused, while a92 = 3 with the
        // session is accepted and stores a code.
        assertNotEquals(200, post(AUTHOR + "f_118_10_1.service", "a81", phone, "a92", "2").getIntValue("code"));
        assertEquals(200, post(AUTHOR + "f_118_10_1.service", "p1", sid, "a81", phone, "a92", "3").getIntValue("code"));
        assertNotEquals(200, post(AUTHOR + "f_120_14_1.service", "p1", sid, "a81", phone, "a93", "x").getIntValue("code"));
        // The code is read from the store rather than sent by SMS; the wrong code "x" was refused
        // first.
        String code = server.store().smsCode(phone);
        assertEquals(200, post(AUTHOR + "f_120_14_1.service", "p1", sid, "a81", phone, "a93", code).getIntValue("code"));
        // After binding, the same a92 = 3 request without p1 is refused.
        assertNotEquals(200, post(AUTHOR + "f_118_10_1.service", "a81", phone, "a92", "3").getIntValue("code"));
        // Its answer is not checked; the reset below takes whatever code the store then holds for
        // the phone.
        post(AUTHOR + "f_118_10_1.service", "a81", phone, "a92", "2");
        assertEquals(200, post(AUTHOR + "f_120_13_1.service", "a81", phone, "a56", "newpw", "a115", "newpw",
                "a93", server.store().smsCode(phone)).getIntValue("code"));
        // After the reset the old user name and password no longer log in, while the phone and the
        // new password give the same userId.
        assertNotEquals(200, post(AUTHOR + "f_120_10_1.service", "a81", reg.getString("userName"),
                "a56", reg.getString("password")).getIntValue("code"));
        assertEquals(reg.getString("userId"), post(AUTHOR + "f_120_10_1.service", "a81", phone, "a56", "newpw")
                .getJSONObject("body").getString("userId"));
    }

    @Test
    public void listsPagingRegionDistanceAndSearch() throws IOException {
        // Eleven a69 = 2 users aged 40 come first; this user, a69 = 1 and aged 28, makes every
        // query below.
        for (int i = 0; i < 11; i++) register("2", "40");
        String sid = register("1", "28");
        List<Object> seen = new ArrayList<>();
        JSONObject page;
        int n = 0;
        do {
            // Pages run from 1 (++n before use) until hasNext is not 1. Each page must echo its
            // number, every row must have sex 2, and no userId may recur.
            page = post(BUS + "f_111_19_1.service?", "p1", sid, "a95", "" + ++n, "a69", "1");
            assertEquals(n, page.getIntValue("pageNum"));
            for (Object o : page.getJSONArray("body")) {
                assertEquals(2, ((JSONObject) o).getIntValue("sex"));
                assertFalse(seen.contains(((JSONObject) o).get("userId")));
                seen.add(((JSONObject) o).get("userId"));
            }
        } while (page.getIntValue("hasNext") == 1);
        assertTrue(n > 1);
        // Compared with the store's own count, since other tests on the shared server may have
        // added users.
        assertEquals(server.store().others(null, 1).size(), seen.size());

        post(BUS + "f_108_11_2.service", "p1", sid, "a67", "11", "a9", "1101");
        // After saving a67 = 11 and a9 = 1101, this list gives exactly 10001 and 10002, in that
        // order.
        assertEquals(Arrays.asList(10001L, 10002L), ids(post(BUS + "f_111_21_1.service?", "p1", sid, "a95", "1")));

        post(BUS + "f_112_11_2.service", "p1", sid, "a38", "116.40", "a40", "39.91", "a67", "11", "a9", "1101");
        // After the a38/a40 post, the f_108_20_1 list holds the same two users, nearest first by
        // distance.
        JSONArray near = post(BUS + "f_108_20_1.service?", "p1", sid, "a95", "1").getJSONArray("body");
        assertEquals(Arrays.asList(10001L, 10002L), ids(near));
        assertTrue(near.getJSONObject(0).getDouble("distance") < near.getJSONObject(1).getDouble("distance"));

        post(BUS + "f_114_10_2.service", "p1", sid, "a1", "23-26");
        // With a1 = "23-26" saved, the search finds 10001 and 10005; a second save adding a67/a9
        // narrows it to 10001.
        assertEquals(Arrays.asList(10001L, 10005L), ids(post(BUS + "f_108_12_1.service", "p1", sid, "a95", "1")));
        String id = post(BUS + "f_114_10_2.service", "p1", sid, "a67", "11", "a9", "1101").getJSONObject("body").getString("id");
        assertEquals(Arrays.asList(10001L), ids(post(BUS + "f_108_12_1.service", "p1", sid, "a95", "1")));
        // The read-back has the second save's id yet the first save's age, so a save without a1
        // keeps the earlier one.
        JSONObject saved = post(BUS + "f_114_11_1.service", "p1", sid).getJSONObject("body");
        assertEquals(id, saved.getString("id"));
        assertEquals("23-26", saved.getString("age"));
    }

    @Test
    public void followVisitAndNoVipFromPayReport() throws IOException {
        String sid = register("1", "26");
        String uid = post(BUS + "f_108_13_1.service", "p1", sid).getJSONObject("body").getJSONObject("userinfo").getString("userId");
        // f_105_10_2 on 10001 raises 10001's likeNum but leaves attenFlag false; f_105_12_3 below
        // turns it true.
        assertEquals(200, post(BUS + "f_105_10_2.service?", "p1", sid, "a77", "10001").getIntValue("code"));
        JSONObject other = post(BUS + "f_108_13_1.service", "p1", sid, "p2", "10001").getJSONObject("body");
        assertFalse(other.getBooleanValue("attenFlag"));
        assertTrue(other.getJSONObject("userinfo").getIntValue("likeNum") >= 1);
        // Logs in as zm10001, whose lists must then contain the new user's id.
        String her = post(AUTHOR + "f_120_10_1.service", "a81", "zm10001", "a56", "123456").getJSONObject("body").getString("sessionId");
        assertTrue(ids(post(BUS + "f_105_11_1.service?", "p1", her, "a78", "2", "a95", "1")).contains(Long.valueOf(uid)));
        assertTrue(ids(post(BUS + "f_109_10_1.service?", "p1", her, "a95", "1")).contains(Long.valueOf(uid)));
        assertTrue(post(BUS + "f_109_12_1.service", "p1", her).getJSONObject("body").getIntValue("count") >= 1);
        post(BUS + "f_105_12_3.service?", "p1", sid, "a77", "10001");
        assertTrue(post(BUS + "f_108_13_1.service", "p1", sid, "p2", "10001").getJSONObject("body").getBooleanValue("attenFlag"));

        // The reported order reads back with tradeStatus 1, yet the next four checks stay false,
        // false, empty and 0. zm10002 shows the same first check can answer true.
        String report = send("/lp-collect-msc/f_101_10_1.service", "userType", "1", "orderNum", "o-" + uid, "payType", "2",
                "price", "30", "status", "1", "goodCode", "1001");
        assertEquals(200, JSON.parseObject(report).getIntValue("code"));
        JSONObject order = JSON.parseObject(send("/lp-pay-msc/f_124_11_1.service", "p1", sid, "a132", "o-" + uid));
        assertEquals(1, order.getJSONObject("body").getIntValue("tradeStatus"));
        assertFalse(post(BUS + "f_115_13_1.service", "p1", sid).getBooleanValue("body"));
        assertFalse(post(BUS + "f_115_15_1.service?", "p1", sid).getBooleanValue("body"));
        assertTrue(post(BUS + "f_115_18_1.service", "p1", sid).getJSONObject("body").getJSONArray("vipList").isEmpty());
        assertEquals(0, post(BUS + "f_108_13_1.service", "p1", sid).getJSONObject("body").getJSONObject("userinfo").getIntValue("vip"));
        String vip = post(AUTHOR + "f_120_10_1.service", "a81", "zm10002", "a56", "123456").getJSONObject("body").getString("sessionId");
        assertTrue(post(BUS + "f_115_13_1.service", "p1", vip).getBooleanValue("body"));
    }

    @Test
    public void probePagesAndPlainAnswers() throws IOException {
        // get asserts HTTP 200, so each probe page must be served.
        assertNotNull(get(server.url() + "/"));
        assertNotNull(get(server.url() + BUS + "index.jsp"));
        assertTrue(new String(get(server.url() + "/lp-h5-msc/deal.html"), "UTF-8").contains("服务协议"));
        // Read with send, not post, so b95 is the raw key; it must echo the a95 = 1 sent.
        JSONObject apps = JSON.parseObject(send("/lp-advert-msc/f_104_10_1.service", "a95", "1"));
        assertEquals(1, apps.getIntValue("b95"));
        assertNotNull(apps.getJSONArray("body").getJSONObject(0).getString("name"));
        JSONArray enums = post(BUS + "f_101_10_1.service", "a78", "2", "a82", "1").getJSONArray("body");
        assertEquals("enum_version", enums.getJSONObject(0).getString("enumCode"));
        assertFalse(enums.getJSONObject(1).getJSONArray("dataList").isEmpty());
    }

    private static String register(String sex, String age) throws IOException {
        return post(AUTHOR + "f_119_11_1.service", "a1", age, "a69", sex).getJSONObject("body").getString("sessionId");
    }

    private static List<Long> ids(JSONObject page) {
        return ids(page.getJSONArray("body"));
    }

    private static List<Long> ids(JSONArray list) {
        List<Long> out = new ArrayList<>();
        for (Object o : list) out.add(((JSONObject) o).getLong("userId"));
        return out;
    }

    /** The answer read the way ParsedCallback reads it: aliases rewritten to field names. */
    private static JSONObject post(String path, String... kv) throws IOException {
        return unalias(send(path, kv));
    }

    /**
     * KeyAliasMap maps field names to aliases, so each quoted alias is replaced by its quoted
     * field name. The replace runs over the whole raw text before parsing.
     */
    private static JSONObject unalias(String text) {
        for (Map.Entry<String, String> e : KeyAliasMap.keyAliases.entrySet()) {
            text = text.replace("\"" + e.getValue() + "\"", "\"" + e.getKey() + "\"");
        }
        return JSON.parseObject(text);
    }

    private static String send(String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return call(new Request.Builder().url(server.url() + path).post(form.build()).build());
    }

    private static byte[] get(String url) throws IOException {
        try (Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().bytes();
        }
    }

    private static String call(Request request) throws IOException {
        try (Response r = HTTP.newCall(request).execute()) {
            assertEquals(200, r.code());
            return r.body().string();
        }
    }
}
