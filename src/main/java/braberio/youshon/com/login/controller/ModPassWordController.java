/*
 * Completes the reset-password screen. confirmModify checks the two password fields and sends the
 * reset with the phone number and code taken from the activity's intent. The steps then chain
 * through callbacks: ModifyPwdCallback calls loginWithNewPassword, PwdLoginCallback calls
 * fetchUserProfile, and UserInfoCallback calls goHome and then finishActivity. Each step begins
 * only when the previous callback runs.
 */
package braberio.youshon.com.login.controller;

import android.text.TextUtils;

import java.util.HashMap;

import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.login.ui.ResetPwdForModPassWordActivity;
import braberio.youshon.com.utils.ToastUtil;

/**
 * 修改密码逻辑处理
 */
public class ModPassWordController extends BaseController {

    ResetPwdForModPassWordActivity activity;

    public ModPassWordController(ResetPwdForModPassWordActivity activity) { this.activity = activity; }

    /** 确认修改 **/
    public void confirmModify() {
        String pwdStr = activity.passwordInput.getText().toString();
        String confirmPwdStr = activity.confirmPasswordInput.getText().toString();

        // The first password is checked before the confirmation, so with both empty only the first
        // prompt appears.
        if (TextUtils.isEmpty(pwdStr)) {
            ToastUtil.show(activity, "请输入密码！");
        }
        else if (TextUtils.isEmpty(confirmPwdStr)) {
            ToastUtil.show(activity, "请确认密码！");
        } else if(!pwdStr.toLowerCase().equals(confirmPwdStr.toLowerCase())){
            ToastUtil.show(activity, "密码不一致！");
        } else {
            // If an intent extra is missing, it is read as null and put into the map as null.
            requestPasswordChange(activity.getIntent().getStringExtra("phoneNumber"),
                    activity.getIntent().getStringExtra("code"),
            pwdStr.toLowerCase());
        }
    }

    /** 修改密码 **/
    private void requestPasswordChange(String phoneNumber, String code, final String pwd) {
        // On success the dialog stays open through the automatic login. The callbacks dismiss it
        // on failure paths.
        LoadingManager.showLoadingWithMessage(activity, "请稍后...");

        HashMap<String, String> map = new HashMap<>();
        map.put("a81", phoneNumber);// 手机号
        map.put("a56", pwd);// 密码
        // The same value goes under both password keys, because the two entries were already
        // matched.
        map.put("a115", pwd);// 确认密码
        map.put("a93", code);// 验证码

        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.resetPassword), 2, map);
        sendRequest(request, new ModifyPwdCallback(this, new FastJsonParser(), phoneNumber, pwd));
    }

    /** 使用新密码登录 **/
    void loginWithNewPassword(String phoneNumber, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("a81", phoneNumber);
        map.put("a56", pwd);

        // The session is cleared before logging in. PwdLoginCallback restores the new session on
        // success.
        SessionManager.getInstance().clearSession();

        ApiRequest apiRequest = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.customerLogin),
                2, map);
        sendRequest(apiRequest, new PwdLoginCallback(this, new FastJsonParser(), phoneNumber, pwd));
    }

    /** 获取用户信息 **/
    final void fetchUserProfile() {
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.personalDetails), 2);
        sendRequest(request, new UserInfoCallback(this, new FastJsonParser()));
    }

    /** 进入首页 **/
    final void goHome() {
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().open(activity, uri);
    }

    /** 关闭 **/
    final void finishActivity() {
        // The null check means finishing is skipped when there is no activity.
        if(activity != null){
            activity.finish();
        }
    }
}
