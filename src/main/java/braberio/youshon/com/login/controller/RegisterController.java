/*
 * Drives the one-key registration screen. It reads the age field and the chosen gender from
 * OneKeyRegisterActivity. In third-party mode it only posts the profile; otherwise it first
 * registers a new account through the registration service. Each request goes out through
 * BaseController.sendRequest with a handler that calls back into this controller:
 * SystemRegisterHandler uses postUserType, saveAccount and postProfile, and
 * RegisterUserInfoHandler ends the flow through goHome. The gender and pendingSwitch fields are
 * the state shared with those handlers.
 */
package braberio.youshon.com.login.controller;

import android.text.TextUtils;

import java.util.Date;
import java.util.HashMap;

import braberio.youshon.com.util.CipherUtil;
import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.NetworkUtils;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.helper.DeviceParams;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.UserAccountInfo;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.login.ui.OneKeyRegisterActivity;

public class RegisterController extends BaseController {

    OneKeyRegisterActivity activity;
    /**
     * Sex code sent with requests: 1 for male, which is the default, and 2 for female. It is
     * changed only by selectMale and selectFemale.
     */
    public int gender = 1;
    /**
     * Set by RegisterUserInfoHandler after a third-party user's profile loads, so
     * clearAccountState keeps the login flag.
     */
    public boolean pendingSwitch = false;

    public RegisterController(OneKeyRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * A blank age falls back to 24. A typed age must lie in 1..99; for example, 0 or 120 shows a
     * toast and nothing is sent.
     */
    public void submit() {
        int age = 24;
        String text = activity.ageInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            age = Integer.parseInt(text);
            if (age <= 0 || age > 99) {
                ToastUtil.show(activity, "年龄不正确！");
                return;
            }
        }

        // In third-party mode only the profile is posted under an empty loading overlay; otherwise
        // a new account is registered first.
        if (activity.isThirdParty) {
            beginRegister(age, gender);
        } else {
            registerOnline(age, gender);
        }
    }

    /**
     * Both selectors do nothing when that gender is already chosen, so the icons are swapped only
     * on a real change.
     */
    public void selectMale() {
        if (gender != 1) {
            gender = 1;
            activity.manSelectIcon.setImageResource(LoginResources.DrawableIcons.w_login_icon_sel);
            activity.womanSelectIcon.setImageResource(LoginResources.DrawableIcons.w_login_icon_nor);
        }
    }

    public void selectFemale() {
        if (gender != 2) {
            gender = 2;
            activity.manSelectIcon.setImageResource(LoginResources.DrawableIcons.w_login_icon_nor);
            activity.womanSelectIcon.setImageResource(LoginResources.DrawableIcons.w_login_icon_sel);
        }
    }

    /**
     * In third-party mode this drops the account login flag, unless pendingSwitch shows that the
     * profile load already finished.
     */
    public void clearAccountState() {
        if (activity.isThirdParty) {
            if (!pendingSwitch) {
                UserSession.getInstance().setAccountLoginInfo(false);
            }
        }
    }

    private void beginRegister(int age, int sex) {
        LoadingManager.showEmptyLoading(activity);
        postProfile(age, sex);
    }

    private void registerOnline(int age, int sex) {
        // Connectivity is checked before the overlay appears, so an offline tap only shows a
        // toast.
        if (!NetworkUtils.isAvailable(activity)) {
            ToastUtil.show(activity, "无法访问网络,请检查网络状态!");
            return;
        }
        LoadingManager.showLoadingWithMessage(activity, "正在注册...");
        HashMap body = new HashMap();
        body.put("a1", age + "");
        body.put("a69", sex + "");
        body.put("a75", "2");
        // The MAC address is sent with its colons removed, e.g. aa:bb:cc:dd:ee:ff becomes
        // aabbccddeeff.
        body.put("a151", DisplayUtil.getMacAddress(activity).replaceAll(":", ""));
        // The old session is cleared first; SystemRegisterHandler restores the new session id from
        // the reply.
        SessionManager.getInstance().clearSession();
        // Age and sex travel with the handler so it can store them in UserSession and post them
        // again via postProfile once the account exists.
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.registrationSystem), 2, body), new SystemRegisterHandler(this, new FastJsonParser(), age, sex));
    }

    /**
     * Used for third-party users and, after a new account is created, by SystemRegisterHandler;
     * RegisterProfileSaveHandler takes the reply.
     */
    final void postProfile(int age, int sex) {
        HashMap body = new HashMap();
        body.put("a1", age + "");
        body.put("a69", sex + "");
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave), 2, body), new RegisterProfileSaveHandler(this, new FastJsonParser()));
    }

    /**
     * The password is stored encoded; AccountSelectClickListener decodes it when the account is
     * picked.
     */
    void saveAccount(String username, String password) {
        UserAccountInfo info = new UserAccountInfo(username, CipherUtil.encode(password));
        UserSession.getInstance().saveAccount(info);
    }

    /**
     * RegisterUserInfoHandler takes the reply, caches the profile, and goes home whether or not
     * the fetch succeeded.
     */
    final void fetchUserInfo() {
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.personalDetails), 2), new RegisterUserInfoHandler(this, new FastJsonParser()));
    }

    final void goHome() {
        String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().open(this.activity, url);
    }

    final void postUserType() {
        // Records the registration time before sending the device parameters with userType added.
        SharedPrefs.putLong("user_regist_time", new Date().getTime());
        HashMap<String, String> body = DeviceParams.copyDeviceParams(activity);
        body.put("userType", "3");
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.collectUserinfo), 2, body, true),
                new OneKeyRegisterCallback(this, new FastJsonParser()));
    }
}
