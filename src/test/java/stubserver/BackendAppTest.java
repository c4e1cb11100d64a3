/*
 * Runs the app's own request building, session handling and answer parsing in Robolectric against
 * a local BackendServer. setUp starts a new server for each test and sets all eight base-URL
 * fields of the ConfigManager config to its address; tearDown stops it and clears the shared
 * SessionManager. send turns key/value pairs into an ApiRequest, and await waits for the parsed
 * result in an Answer by idling the main looper. The tests therefore read the app's response
 * classes rather than raw JSON.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServerConfig;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.request.FileRequest;
import braberio.youshon.com.httpclient.responseentity.AlbumInfoRsp;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;
import braberio.youshon.com.httpclient.responseentity.SaveAlbumRsp;
import braberio.youshon.com.httpclient.responseentity.SystemRegisterRsp;
import braberio.youshon.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.youshon.com.httpclient.responseentity.UserLoginRsp;
import braberio.youshon.com.util.prefs.SharedPrefs;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Accounts, profile and album through the app's own URLs, requests and answer classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendAppTest {
    private BackendServer server;
    /**
     * Singleton, shared by every test in the class.
     */
    private final SessionManager session = SessionManager.getInstance();

    @Before
    public void setUp() throws Exception {
        SharedPrefs.init(RuntimeEnvironment.getApplication());
        server = BackendServer.start(0);
        ServerConfig config = ConfigManager.getInstance().getConfig();
        // The chained assignment gives every base URL the same value, so a URL built on any of
        // them lands on the local server.
        config.authorUrl = config.busUrl = config.fileUrl = config.h5Url = config.collectUrl = config.upgradeUrl
                = config.payUrl = config.admscUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the user and session ids a test set, which would otherwise stay on the singleton
        // for the next test.
        session.clearSession();
    }

    /**
     * Success stores the parsed answer in rsp for await to poll; any error fails the test with the
     * cause. Call sites subclass it anonymously ({}) so the concrete type argument survives
     * erasure in the generic superclass.
     */
    static class Answer<T> extends ParsedCallback<T> {
        T rsp;
        Answer() { super(new FastJsonParser()); }
        @Override public void onSuccess(T response, int id) { rsp = response; }
        @Override public void onError(okhttp3.Call call, Exception e, int id) { throw new AssertionError(e); }
    }

    /**
     * Runs queued main-looper tasks, then sleeps 10 ms, up to 500 times (about five seconds).
     * Callbacks posted to the main looper run only when the test idles it, so sleeping alone would
     * never see an answer.
     */
    private static <T> T await(Answer<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.rsp == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", answer.rsp);
        return answer.rsp;
    }

    /**
     * Pairs alternate key and value, e.g. ("a95", "1") gives {a95=1}. An odd count throws on the
     * missing value, a repeated key keeps its last value, and no pairs send null rather than an
     * empty map.
     */
    private <T> T send(String service, Answer<T> answer, String... kv) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        session.sendRequest("t", new ApiRequest(ConfigManager.getInstance().getServiceUrl(service), 2,
                kv.length == 0 ? null : params), answer);
        return await(answer);
    }

    @Test
    public void everyServiceTheAppCallsHasItsRoute() throws Exception {
        // A preset account's session id goes in p1 of each .service probe below.
        UserLoginRsp login = send(ServiceNames.customerLogin, new Answer<UserLoginRsp>() {}, "a81", "zm10001", "a56", "123456");
        OkHttpClient http = new OkHttpClient();
        for (String name : new String[]{ServiceNames.systemConfigParams, ServiceNames.smsVerificationCode,
                ServiceNames.registrationSystem, ServiceNames.customerLogin, ServiceNames.resetPassword,
                ServiceNames.bindingMobilePhoneNumber, ServiceNames.personalDetails, ServiceNames.extractionOfVipPrivileges,
                ServiceNames.whetherVipQuery, ServiceNames.userImgSave, ServiceNames.userQueryAlbum, ServiceNames.userSaveAlbum,
                ServiceNames.userDelAlbum, ServiceNames.userPreference, ServiceNames.userPreferenceSave,
                ServiceNames.partnerConditions, ServiceNames.partnerConditionSave, ServiceNames.totalNumberVisitors,
                ServiceNames.readMyRecentVisitorsQuery, ServiceNames.payAttentionQuery, ServiceNames.payAttentionSave,
                ServiceNames.payAttentionDel, ServiceNames.uploadUserLocation, ServiceNames.aboutMe, ServiceNames.payMethod,
                ServiceNames.suggest, ServiceNames.payVippackage, ServiceNames.checkExchange, ServiceNames.exchange,
                ServiceNames.threadLoginBinding, ServiceNames.threadChangeBinding, ServiceNames.yueGlobal,
                ServiceNames.yueLoaction, ServiceNames.nearby, ServiceNames.appVersion, ServiceNames.active,
                ServiceNames.service, ServiceNames.yueRecommend, ServiceNames.getMessage, ServiceNames.getFriend,
                ServiceNames.exchangeUsername, ServiceNames.delKeepFriend, ServiceNames.collectUserinfo,
                ServiceNames.staticPay, ServiceNames.sessionKeep, ServiceNames.getRobotMsg, ServiceNames.filterRobot,
                ServiceNames.payBanner, ServiceNames.userOrderInfo, ServiceNames.findApp, ServiceNames.newThirdLoginV2,
                ServiceNames.searchCondition, ServiceNames.searchConditionSave, ServiceNames.searchResult,
                ServiceNames.blockMode}) {
            String url = ConfigManager.getInstance().getServiceUrl(name);
            Request.Builder request = new Request.Builder().url(url);
            // Only .service URLs are posted; any other URL gets a plain GET.
            if (url.contains(".service")) request.post(new FormBody.Builder().add("p1", login.getBody().sessionId).build());
            try (Response r = http.newCall(request.build()).execute()) {
                // The service name is the assertion message, and a 200 body must still lack the
                // server's "服务不存在" text.
                assertEquals(name, 200, r.code());
                assertFalse(name, r.body().string().contains("服务不存在"));
            }
        }
    }

    @Test
    public void registerLoginProfileAndAlbum() throws Exception {
        // Registers with a1 = 25, which comes back below as the profile's age; the answer carries
        // the generated user name, password and id.
        SystemRegisterRsp reg = send(ServiceNames.registrationSystem, new Answer<SystemRegisterRsp>() {},
                "a1", "25", "a69", "1", "a75", "2", "a151", "0011AABB");
        assertTrue(reg.isSucc());
        // The issued password with "x" appended must be refused before the right one is tried.
        UserLoginRsp wrong = send(ServiceNames.customerLogin, new Answer<UserLoginRsp>() {},
                "a81", reg.body.userName, "a56", reg.body.password + "x");
        assertFalse(wrong.isSucc());
        UserLoginRsp login = send(ServiceNames.customerLogin, new Answer<UserLoginRsp>() {},
                "a81", reg.body.userName, "a56", reg.body.password);
        assertTrue(login.isSucc());
        // "" + turns the registration id into a string to compare with the login's.
        assertEquals("" + reg.body.userId, login.getBody().userId);
        assertEquals(0, login.getBody().lockedStatus);
        // personalDetails is sent below with no parameters, so the user it reads is identified
        // only by what is set on the session here.
        session.setUserId(login.getBody().userId);
        session.setSession(login.getBody().sessionId);

        assertTrue(send(ServiceNames.userPreferenceSave, new Answer<AlterConditionRsp>() {},
                "a52", "阿明", "a69", "1", "a33", "175", "a9", "1101", "a67", "11").isSucc());
        UserInfo me = send(ServiceNames.personalDetails, new Answer<UserInfoQueryRsp>() {}).getBody().getUserInfo();
        assertEquals("阿明", me.getNickName());
        assertEquals(175, (int) me.getHeight());
        assertEquals(1101, (int) me.getCity());
        assertEquals(25, (int) me.getAge());

        File jpeg = File.createTempFile("album", ".jpg");
        // Seven bytes that only begin with JPEG's start marker (FF D8) and end with its end marker
        // (FF D9).
        Files.write(jpeg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        Map<String, String> type = new HashMap<>();
        type.put("a78", "2");
        Answer<SaveAlbumRsp> saved = new Answer<SaveAlbumRsp>() {};
        // Goes through uploadFile rather than send, with a78 = 2, the same value the album query
        // uses.
        session.uploadFile("t", new FileRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userSaveAlbum), 2,
                jpeg.getPath(), type), saved);
        assertEquals(2, await(saved).getBody().getStatus());
        AlbumInfoRsp album = send(ServiceNames.userQueryAlbum, new Answer<AlbumInfoRsp>() {}, "a78", "2", "a110", "1", "a95", "1");
        // Exactly one entry, the photo just saved, with the big-photo URL the upload returned.
        assertEquals(1, album.getBody().size());
        assertEquals(saved.rsp.getBody().getPhotoUrlBig(), album.getBody().get(0).getPhotoUrlBig());
        // Deleting by the id the upload returned must leave the album empty, queried this time
        // with a95 alone.
        assertTrue(send(ServiceNames.userDelAlbum, new Answer<BaseRsp>() {}, "a34", "" + saved.rsp.getBody().getId()).isSucc());
        assertTrue(send(ServiceNames.userQueryAlbum, new Answer<AlbumInfoRsp>() {}, "a95", "1").getBody().isEmpty());
    }
}
