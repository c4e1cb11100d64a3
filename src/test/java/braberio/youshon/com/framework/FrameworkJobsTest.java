/*
 * Runs the app's background jobs end to end against the stub server: each test logs in or
 * launches, triggers one job, then polls with until until the expected request shows in sent or
 * the server's stored state changes. It then asserts on the request text or the stored values.
 * Location fixes reach the test through EventBus into the events list. data() reaches inside the
 * stub Store, so a test can change what the server will answer before the app asks.
 */
package braberio.youshon.com.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.AppHarness;
import braberio.youshon.com.daobase.db.WXOrderInfoEntity;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.friend.FriendManager;
import braberio.youshon.com.framework.location.LocationClient;
import braberio.youshon.com.framework.model.LocationEvent;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.framework.web.JsBridge;
import braberio.youshon.com.framework.web.WebActivity;
import braberio.youshon.com.login.LoginResources.Ids;
import braberio.youshon.com.login.ui.AccoutLoginActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

/** The framework services from the main screen, against the replacements. */
public class FrameworkJobsTest extends AppHarness {
    /**
     * Filled by on only while this test object is registered with EventBus; only the location test
     * registers, so in the other tests it stays empty.
     */
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(LocationEvent e) {
        events.add(e);
    }

    /**
     * Reads Store's private data field by reflection, so the test edits the live JSON object the
     * server answers from; if Store renames that field, this fails with NoSuchFieldException.
     */
    private JSONObject data() throws ReflectiveOperationException {
        Field data = Store.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JSONObject) data.get(backend.store());
    }

    @Test
    public void friendsAreKeptOnTheServerSyncedAndRemoved() throws Exception {
        login("zm10001", "123456");
        // Waits for login's own single f_106_11_1 request, so the friend calls below start after
        // that sync has finished.
        until("the sync", () -> sent("f_106_11_1").size() == 1);
        FriendManager friends = FriendManager.getInstance();
        friends.addFriend(10006, 2, "你好");
        until("kept", () -> sent("f_106_10_2").size() == 1);
        // Only the local row is deleted, so the type 2 that queryFriendType returns next can only
        // have come back from the server through requestKeepFriends.
        YSDaoMaster.getInstance().delFriendByUserId("10006");
        friends.requestKeepFriends();
        until("synced", () -> friends.queryFriendType(10006) == 2);
        friends.removeFriend(10006);
        until("removed", () -> sent("f_106_12_3").size() == 1);
        // -1 is what queryFriendType returns for a user it no longer holds.
        assertEquals(-1, friends.queryFriendType(10006));
    }

    @Test
    public void mainScreenStartsLocationAndAFixIsUploaded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The permission, an enabled GPS provider and a last known fix are set before login,
        // because the main screen starts location as soon as the user is logged in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        EventBus.getDefault().register(this);
        login("zm10001", "123456");
        until("a fix", () -> !events.isEmpty());

        // Builds an AMapLocation from the same fix but with province, city and district names, and
        // feeds it straight into the client's listener so the upload path runs.
        AMapLocation named = new AMapLocation(fix);
        named.setProvince("河北省");
        named.setCity("唐山市");
        named.setDistrict("路南区");
        LocationClient.getInstance().listener.onLocationChanged(named);
        until("the upload", () -> sent("f_112_11_2").size() == 1);
        // a38 carries the longitude 116.4; the trailing & in the check means a longer value such
        // as 116.45 would not match.
        assertTrue(sent("f_112_11_2").get(0).contains("a38=116.4&"));
        // The server must end with pointCity 1302 for user 10001, and the latitude is checked
        // separately to within 0.001.
        until("the server", () -> backend.store().user(10001).getIntValue("pointCity") == 1302);
        assertEquals(39.9, backend.store().user(10001).getDoubleValue("lat"), 0.001);
    }

    @Test
    public void sessionIsKeptAliveOncePerPeriodAlsoAfterLoggingInAgain() throws Exception {
        login("zm10001", "123456");
        // Opens the account login screen again through the router and confirms it, so the app logs
        // in a second time in the same process.
        UriRouter.getInstance().open(top(), UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.ACCOUT_LOGIN, null));
        until(AccoutLoginActivity.class);
        click(Ids.done_ll);
        main();
        // Moves the clock forward 3300 seconds, then waits until at least one keep-alive request
        // has gone out.
        advance(3300 * 1000);
        until("a keep-alive", () -> sent("f_120_12_1").size() > 0);
        // One more second must not bring a second request; two requests would mean the repeated
        // login doubled the keep-alive.
        advance(1000);
        assertEquals(1, sent("f_120_12_1").size());
        // The keep-alive carries the session as p1.
        assertTrue(sent("f_120_12_1").get(0).contains("p1="));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        byte[] apk = "PK new version".getBytes();
        // Sets the server's version record to name 2.0, code 2 and a download URL for the saved
        // bytes, so the app sees a newer version when it launches.
        JSONObject version = data().getJSONObject("version");
        version.put("versionName", "2.0");
        version.put("versionCode", 2);
        version.put("downUrl", backend.store().saveFile(apk, ".apk"));
        launch();
        // Confirming the update dialog starts the download, which ends in an ACTION_VIEW intent
        // that the test looks for in opened.
        ShadowDialog.getLatestDialog().findViewById(AppResources.Id.submit).performClick();
        until("the installer", () -> opened.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
        Intent install = opened.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file behind the install intent's URI must hold exactly the bytes saved on the
        // server.
        assertEquals("PK new version", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
    }

    @Test
    public void webPageHasTheBridgeAndTakesThePageTitle() throws Exception {
        login("zm10001", "123456");
        String url = backend.url() + "/lp-h5-msc/about.html";
        WebActivity.start(top(), url, "关于", true);
        WebActivity web = until(WebActivity.class);
        ShadowWebView view = shadowOf((android.webkit.WebView) web.findViewById(AppResources.Id.webview));
        assertTrue(view.getJavascriptInterface(JsBridge.getName()) instanceof JsBridge);
        assertEquals(url, view.getLastLoadedUrl());
        // A title that the page reports must replace the 关于 passed to start in the title bar.
        view.getWebChromeClient().onReceivedTitle(null, "关于知陌");
        assertEquals("关于知陌", ((TextView) web.findViewById(AppResources.Id.baselayout_tv_title)).getText());
    }

    @Test
    public void networkChangeReconnectsTheLoggedInUser() throws Exception {
        login("zm10001", "123456");
        // Waits until the IM server reports user 10001 online. The service count taken before the
        // broadcast lets the new start be found by its index.
        until("IM online", () -> im.online().contains(10001L));
        int before = services.started.size();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until("a connect", () -> services.started.size() > before);
        Intent connect = services.started.get(before);
        // The started service intent must carry client type 1 and the logged-in user id; the 0
        // defaults make a missing extra fail.
        assertEquals(1, connect.getIntExtra("im_client_type_key", 0));
        assertEquals(10001L, connect.getLongExtra("im_client_key_userid", 0));
    }

    @Test
    public void pendingPayOrderIsReportedAndDroppedWithoutVip() throws Exception {
        login("zm10001", "123456");
        // Posts order wx1 with status 2 straight to the server so the server knows it, then the
        // same order number is stored locally as a pending order.
        new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/lp-collect-msc/f_101_10_1.service").post(new FormBody.Builder()
                .add("orderNum", "wx1").add("price", "30").add("status", "2").add("goodCode", "v1").build()).build()).execute().close();
        WXOrderInfoEntity order = new WXOrderInfoEntity();
        order.setOutTradeNo("wx1");
        YSDaoMaster.getInstance().insertOrReplace(order);
        // Advances the clock one second, after which exactly one report for the order must be
        // sent.
        advance(1000);
        until("the report", () -> sent("collect-msc/f_101_10_1").size() == 1);
        assertTrue(sent("collect-msc/f_101_10_1").get(0).contains("orderNum=wx1&"));
        assertTrue(sent("collect-msc/f_101_10_1").get(0).contains("payType=2&"));
        // The local orders for 10001 must empty while vip stays 0, so the order is dropped without
        // granting membership.
        until("dropped", () -> YSDaoMaster.getInstance().queryUserOrders(10001).isEmpty());
        assertEquals(0, backend.store().user(10001).getIntValue("vip"));
    }
}
