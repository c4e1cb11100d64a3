/*
 * Runs the settings-side jobs of the mine tab against the backend replacement: binding a phone,
 * the account screen, update check and about page, feedback, the app finder and third-party
 * bindings. Tests reach hidden parts of the store through server(field) to change versions or read
 * orders. Started services and opened intents are read from the harness's records. Where a
 * countdown or download runs, the main looper or the looper-driven waits are advanced explicitly.
 */
package braberio.youshon.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.upapp.UpdateDialog;
import braberio.youshon.com.framework.web.WebActivity;
import braberio.youshon.com.mine.MineResources.id;
import braberio.youshon.com.mine.ui.activity.AlterQQActivity;
import braberio.youshon.com.mine.ui.activity.AlterWxActivity;
import braberio.youshon.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.youshon.com.mine.ui.activity.FindAppActivity;
import braberio.youshon.com.mine.ui.activity.PersonDateActivity;
import braberio.youshon.com.mine.ui.activity.SuggetActivity;

import static org.robolectric.Shadows.shadowOf;

/** Third-party bindings, bind phone, account, settings, feedback, find app. */
public class SettingsJobsTest extends MineTabHarness {

    @Test
    public void bindPhoneWithTheIssuedCode() throws Exception {
        assertTrue(fromMine("zm10001", id.binding_phone_rl) instanceof BinDingPhoneActivity);
        String phone = "13800138000";
        type(id.editText1, phone);
        // Tapped twice in a row; one second later the button still shows a countdown at 59s.
        click(id.smsCode);
        click(id.smsCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重新发送", text(id.smsCode));
        // The code is read from the store once the backend has issued it, instead of from any
        // message.
        until("the SMS code", () -> backend.store().smsCode(phone) != null);
        type(id.editText2, backend.store().smsCode(phone));
        click(id.finish);
        dialogButton(com.yue.zhimo.R.id.textView20);
        main();
        // After binding, the session's user name becomes the phone number and the store records it
        // as phoneMobile.
        assertEquals(phone, UserSession.getInstance().getUserName());
        assertEquals(phone, backend.store().user(10001).getString("phoneMobile"));
        // Runs the remaining countdown out on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void accountShowsIdAndMasksPassword() throws Exception {
        fromMine("zm10001", id.person_account_rl);
        assertEquals("zm10001", text(id.account_id));
        CheckBox show = top().findViewById(id.account_image1);
        // The password starts in plain text and the checkbox toggles it to a mask and back.
        assertEquals("123456", text(id.account_pwd));
        show.performClick();
        assertEquals("*******", text(id.account_pwd));
        show.performClick();
        assertEquals("123456", text(id.account_pwd));
    }

    @Test
    public void settingsFindNewVersionAndOpenPages() throws Exception {
        // server("data") reaches the store's private data; raising versionCode to 2 with name 1.1
        // makes settings report a newer version.
        JSONObject version = ((JSONObject) server("data")).getJSONObject("version");
        version.put("versionCode", 2);
        version.put("versionName", "1.1");
        fromMine("zm10001", id.person_setting_rl);
        waitText(id.updat_app_tv, "发现新版本：1.1");
        click(id.updat_app_rl);
        // The update row shows an UpdateDialog; its submit must start a service whose intent
        // carries a downurl extra.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof UpdateDialog && update.isShowing());
        update.findViewById(AppResources.Id.submit).performClick();
        run();
        assertTrue(services.started.stream().anyMatch(i -> i.hasExtra("downurl")));
        click(id.about_me_rl);
        assertTrue(until(WebActivity.class).getIntent().toUri(0).contains("about.html"));
    }

    @Test
    public void feedbackNeedsAValidContact() throws Exception {
        SuggetActivity suggest = (SuggetActivity) fromMine("zm10001", id.person_suggest_rl);
        type(id.editText1, "很好用");
        type(id.editText2, "abc");
        click(id.button1);
        waitToast("联系方式格式不正确");
        type(id.editText2, "13800138000");
        String session = SessionManager.getInstance().getSession();
        // An expired session makes the backend refuse the feedback, and the form must stay open;
        // with the real session restored, the same form is sent and closes.
        SessionManager.getInstance().setSession("expired");
        click(id.button1);
        assertFalse("a refused feedback keeps the form", suggest.isFinishing());
        SessionManager.getInstance().setSession(session);
        click(id.button1);
        until("the feedback sent", suggest::isFinishing);
    }

    @Test
    public void findAppListsAppsAndDownloads() throws Exception {
        FindAppActivity apps = (FindAppActivity) fromMine("zm10001", id.person_findapp_rl);
        RecyclerView list = apps.findViewById(id.find_app_list);
        until("the app list", () -> list.getChildCount() > 0);
        // Reads the first row's play count through text(), which finds it on the top activity.
        assertEquals("12万人在玩", text(id.play_count));
        click(id.download);
        // The download service must get the apk's URL; the install intent with the package-archive
        // MIME type then appears among the opened intents.
        assertTrue(services.started.stream().anyMatch(i -> String.valueOf(i.getStringExtra("downurl")).endsWith("/files/diary.apk")));
        until("the install prompt", () -> opened.stream().anyMatch(i -> "application/vnd.android.package-archive".equals(i.getType())));
        // Notification id 0 holds the finished download's text.
        Notification done = shadowOf((NotificationManager) apps.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("下载完成，点击安装", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void qqAndWeChatBindingFailWithoutTheirApps() throws Exception {
        assertTrue(fromMine("zm10001", id.goUserPager) instanceof PersonDateActivity);
        click(id.data_qq_rl);
        until(AlterQQActivity.class);
        click(id.change_tv);
        waitToast("未安装QQ");
        back();
        click(id.data_wx_rl);
        until(AlterWxActivity.class);
        click(id.change_tv);
        waitToast("您还未安装微信~");
        // WeChat stays unbound after the failed attempt.
        assertEquals("未绑定", text(id.wx_state));
    }
}
