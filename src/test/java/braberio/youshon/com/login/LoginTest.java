/*
 * Walks the login chooser's flows through the UI against the backend replacement: account login
 * with its saved-account drop-down, wrong and empty input, one-key registration, the WeChat
 * button, and a password reset by SMS code. accountScreen launches the app and opens the account
 * form most tests start from. Each test types into fields by id, clicks, and then checks toasts,
 * the top activity, SharedPrefs and the backend store's users and recorded requests.
 */
package braberio.youshon.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import braberio.youshon.com.AppHarness;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.login.LoginResources.Ids;
import braberio.youshon.com.login.ui.AccoutLoginActivity;
import braberio.youshon.com.login.ui.LoginActivity;
import braberio.youshon.com.login.ui.ResetPwdForModPassWordActivity;
import braberio.youshon.com.util.prefs.SharedPrefs;

/** Login, register and reset from the login chooser, against the replacements. */
public class LoginTest extends AppHarness {

    private void accountScreen() throws InterruptedException {
        launch();
        click(Ids.account_login_tv);
        until(AccoutLoginActivity.class);
    }

    @Test
    public void accountLoginSavesAccountAndLogoutRouteOffersItInTheDropDown() throws Exception {
        android.app.Activity main = login("zm10001", "123456");
        assertTrue(SharedPrefs.getString("user_accounts_key").contains("zm10001"));
        // Opening the account-login route with fromLogout "1" finishes the main screen; the fields
        // are then cleared so the drop-down has to fill them.
        UriRouter.getInstance().open(top(), UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.ACCOUT_LOGIN, new JSONObject("{\"fromLogout\":\"1\"}")));
        AccoutLoginActivity screen = until(AccoutLoginActivity.class);
        assertTrue(main.isFinishing());
        screen.accountInput.setText("");
        screen.passwordInput.setText("");
        click(Ids.account_list_lay);
        // Clicking the list toggle shows a PopupWindow whose content is a ListView of saved
        // accounts, with zm10001 at row 0.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(Ids.textview).performClick();
        assertEquals("zm10001", screen.accountInput.getText().toString());
        assertEquals("123456", screen.passwordInput.getText().toString());
        click(Ids.account_list_lay);
        list.getAdapter().getView(0, null, list).findViewById(Ids.delete).performClick();
        // Deleting the only saved account leaves an empty JSON array in the prefs, with the
        // account form still shown.
        assertEquals("[]", SharedPrefs.getString("user_accounts_key"));
        assertEquals(View.VISIBLE, screen.accountLayout.getVisibility());
        back();
        until(LoginActivity.class);
    }

    @Test
    public void wrongPasswordToastsAndStays() throws Exception {
        accountScreen();
        type(Ids.account_input_et, "zm10001");
        type(Ids.password_input_et, "654321");
        click(Ids.done_ll);
        // The backend's answer comes back asynchronously, so the toast is awaited before checking
        // that the screen stayed the same.
        until("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top() instanceof AccoutLoginActivity);
    }

    @Test
    public void emptyFieldsToastWithoutSending() throws Exception {
        accountScreen();
        // Validation runs before any request: the account is checked first, then the password, and
        // no f_120_10_1 request goes out.
        click(Ids.done_ll);
        assertEquals("请填写账号!", ShadowToast.getTextOfLatestToast());
        type(Ids.account_input_et, "zm10001");
        click(Ids.done_ll);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("f_120_10_1").isEmpty());
    }

    @Test
    public void oneKeyRegisterCreatesAccountReportsAndOpensMainScreen() throws Exception {
        launch();
        click(Ids.one_key_reg_tv);
        click(Ids.okr_women_sel_ll);
        type(Ids.okr_old_et, "30");
        click(Ids.okr_done_tv);
        main();
        long id = UserSession.getInstance().getUserId();
        // Choosing the women option gives the new backend user sex 2, and the typed age 30 is
        // stored as 30; the session keeps the generated password.
        assertEquals(2, backend.store().user(id).getIntValue("sex"));
        assertEquals(30, backend.store().user(id).getIntValue("age"));
        assertEquals(backend.store().user(id).getString("password"), UserSession.getInstance().readUserPwd());
        // The registration report is sent after the main screen opens, so it is awaited; its body
        // must contain userType=3 followed by another field.
        until("the registration report", () -> sent("f_100_10_1").stream().anyMatch(r -> r.contains("userType=3&")));
        assertTrue(SharedPrefs.getString("user_accounts_key").contains("zm" + id));
    }

    @Test
    public void wechatLoginWithoutWechatInstalledIsTold() throws Exception {
        // Sets ChannelUtil's cachedChannel field by reflection before launch, after which the
        // login screen shows the WeChat button, as the next assertion checks.
        java.lang.reflect.Field channel = Class.forName("braberio.youshon.com.framework.helper.ChannelUtil").getDeclaredField("cachedChannel");
        channel.setAccessible(true);
        channel.set(null, "com.yue.braberio");
        launch();
        assertEquals(View.VISIBLE, top().findViewById(Ids.wechat_login_ll).getVisibility());
        click(Ids.wechat_login_ll);
        assertEquals("您还未安装微信~", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof LoginActivity);
    }

    @Test
    public void resetPasswordBySmsCodeThenLogsIn() throws Exception {
        // Gives user 10001 a phone number so the reset finds the account; the SMS code is read
        // from the backend store once it has been issued.
        backend.store().user(10001).put("phoneMobile", "13800000001");
        accountScreen();
        click(Ids.account_forget_pwd_tv);
        type(Ids.rsp_one_phone_et, "13800000001");
        click(Ids.rsp_one_getcode_tv);
        until("the code", () -> backend.store().smsCode("13800000001") != null);
        type(Ids.rsp_one_code_et, backend.store().smsCode("13800000001"));
        click(Ids.rsp_one_nextstep_tv);
        until(ResetPwdForModPassWordActivity.class);
        type(Ids.rsp_two_pwd_et, "abc123");
        // The confirmation differs from the password only in letter case, yet the reset goes
        // through and stores the lower-case abc123, as the assertions below show.
        type(Ids.rsp_two_pwd_done_et, "ABC123");
        click(Ids.rsp_two_done_tv);
        main();
        assertEquals("abc123", backend.store().user(10001).getString("password"));
        assertEquals(10001, UserSession.getInstance().getUserId());
    }
}
