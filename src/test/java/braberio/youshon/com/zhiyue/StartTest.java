/*
 * Starts the app through AppHarness against the stub backend and checks which screen it lands on
 * and what it reports. The saved account, written into UserSession beforehand the way a login
 * would, decides between LoginActivity and MainActivity. Tests vary the stored password, lock the
 * account at the backend, point the app at an unreachable server, or edit backend data before
 * start. They then assert the sent requests, stored preferences, toasts, main-screen tabs and
 * back-press behaviour.
 */
package braberio.youshon.com.zhiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import braberio.youshon.com.AppHarness;
import braberio.youshon.com.daobase.db.RecentContact;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.login.ui.LoginActivity;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.zhiyue.ui.activity.MainActivity;

/** The app's start, from WelcomeActivity against the replacements. */
public class StartTest extends AppHarness {

    /** The account a previous run of the app left saved, as its login does. */
    private static void saved(String user, String password) {
        UserSession.getInstance().setUserName(user);
        UserSession.getInstance().setUserPwd(password);
        // Without this flag the saved name and password would not count as a saved login.
        UserSession.getInstance().setAccountLoginInfo(true);
    }

    @Test
    public void freshStartReportsActivationStoresOptionsAndShowsLoginChooser() throws Exception {
        assertTrue(launch() instanceof LoginActivity);
        // A fresh install reports itself with userType=1, and the option lists end up in
        // preferences as JSON containing enumName.
        until("the activation report", () -> sent("f_100_10_1").stream().anyMatch(r -> r.contains("userType=1&")));
        until("the option lists", () -> SharedPrefs.getString("marriageStatus").contains("enumName"));
        // The IM service must be the first service the start launches.
        assertTrue(services.started.get(0).getComponent().getClassName().endsWith("IMCoreService"));
        assertEquals(View.VISIBLE, top().findViewById(braberio.youshon.com.login.LoginResources.Ids.account_login_tv).getVisibility());
        // The login chooser offers account login and keeps the wechat option hidden.
        assertEquals(View.GONE, top().findViewById(braberio.youshon.com.login.LoginResources.Ids.wechat_login_ll).getVisibility());
    }

    @Test
    public void savedAccountLogsInAutomatically() throws Exception {
        saved("zm10001", "123456");
        assertTrue(launch() instanceof MainActivity);
        assertEquals(10001, UserSession.getInstance().getUserId());
        assertEquals("小雪", UserSession.getInstance().getUserInfo().getNickName());
        assertNotNull(SessionManager.getInstance().getSession());
        // Auto-login sends f_115_18_1 exactly once.
        assertEquals(1, sent("f_115_18_1").size());
    }

    @Test
    public void savedAccountWithoutPasswordGoesToLoginChooser() throws Exception {
        // A saved name with an empty password is not enough for auto-login.
        saved("zm10001", "");
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void lockedAccountIsToldAndSentToLoginChooser() throws Exception {
        // A lockedStatus of 1 at the backend must show the lock toast and clear the saved login,
        // so the next start does not retry it.
        backend.store().user(10001).put("lockedStatus", 1);
        saved("zm10001", "123456");
        assertTrue(launch() instanceof LoginActivity);
        assertEquals("账号已被锁定", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().hasAccountLoginInfo());
    }

    @Test
    public void probeFallsBackToReserveServerOfPreferences() throws Exception {
        // Port 1 on the loopback address is unreachable, so every call to the primary address
        // fails.
        pointAt("http://127.0.0.1:1");
        for (String key : new String[]{"auth", "bus", "h5", "file", "stati", "update", "pay"}) {
            // All seven reserve address keys point at the backend, and the start must switch to
            // them and still reach the main screen.
            SharedPrefs.putString("reserve_one_" + key + "_s_key", backend.url());
        }
        saved("zm10001", "123456");
        assertTrue(launch() instanceof MainActivity);
        assertEquals(backend.url(), ConfigManager.getInstance().getConfig().authorUrl);
        until("the option lists", () -> SharedPrefs.getString("marriageStatus").contains("enumName"));
    }

    @Test
    public void mainScreenTabsReportsBadgeAndBack() throws Exception {
        // Sets blockMode directly in the store's private data, for the block checks asserted
        // below.
        java.lang.reflect.Field data = stubserver.Store.class.getDeclaredField("data");
        data.setAccessible(true);
        ((com.alibaba.fastjson.JSONObject) data.get(backend.store())).put("blockMode", "1004-1006");
        MainActivity main = (MainActivity) register();
        TabHost host = main.findViewById(android.R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        assertEquals(4, tabs.getTabCount());
        String[] names = {"首页", "附近", "消息", "我的"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(braberio.youshon.com.framework.AppResources.Id.tab_widget_text)).getText());
        // The main screen opens on the home tab.
        assertEquals("/homeyue", host.getCurrentTabTag());
        // After registration the app sends the userType=2 report, stores greetings and applies the
        // block modes to the session.
        until("the daily report, greetings and block modes", () -> sent("f_100_10_1").stream().anyMatch(r -> r.contains("userType=2&"))
                && !SharedPrefs.getString("sy_say_hi_key_0").isEmpty() && UserSession.getInstance().isActivityPageHidden() && UserSession.getInstance().isRobotsBlocked());

        RecentContact chat = new RecentContact();
        chat.setUserId(10001);
        chat.setUnreadcount(3);
        // A recent contact with three unread messages, followed by the unread-count event, must
        // put 3 on the message tab's badge.
        YSDaoMaster.getInstance().insertOrReplace(chat);
        EventBus.getDefault().post(new QueryUnreadCountEvent());
        until("the badge", () -> ((TextView) tabs.getChildTabViewAt(2).findViewById(braberio.youshon.com.framework.AppResources.Id.msg_count)).getText().equals("3"));

        // The first back only warns with a toast and leaves the screen open.
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.recreate();
        MainActivity turned = (MainActivity) until("the recreated main screen", () -> top() != main && top() instanceof MainActivity);
        // After recreation the home tab's fragment must exist exactly once, not restored and added
        // again.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> "/homeyue".equals(f.getTag())).count());
    }
}
