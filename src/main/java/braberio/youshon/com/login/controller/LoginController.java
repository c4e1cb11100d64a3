/*
 * Runs the first login screen, which offers WeChat login, account login and one-key registration.
 * wechatLogin sets a pending flag and sends a WeChat auth request. The broadcast receiver, once
 * registered with registerWechatReceiver, turns the returned code into a token request. Each
 * request hands this controller to its handler. The package-visible methods (submitParams,
 * fetchWechatUserInfo, fetchUserProfile, saveProfile, registerUser and goHome) are the next steps
 * those handlers can call. Choosing account login or one-key registration clears the pending flag,
 * so a WeChat result that arrives late is ignored.
 */
package braberio.youshon.com.login.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.HashMap;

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
import braberio.youshon.com.login.ui.AccoutLoginActivity;
import braberio.youshon.com.login.ui.LoginActivity;
import braberio.youshon.com.login.ui.OneKeyRegisterActivity;
import braberio.youshon.com.util.CipherUtil;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.util.prefs.SharedPrefs;

/**
 * 登录界面逻辑处理
 */
public class LoginController extends BaseController {

    LoginActivity activity;
    private IWXAPI wxApi;
    /** 微信登录的广播接收 **/
    private WechatRspBroadReceiver wechatReceiver;
    public com.tencent.tauth.IUiListener qqAuth;
    /**
     * Only wechatLogin sets this to true. While it is false the receiver ignores all broadcasts.
     */
    boolean wechatLoginPending = false;

    public LoginController(LoginActivity activity) { this.activity = activity; }


    /** 微信登录 **/
    public void wechatLogin() {
        wechatLoginPending = true;
        sendWechatAuthRequest();
    }

    /** 一键注册 **/
    public void oneKeyRegister() {
        wechatLoginPending = false;
        OneKeyRegisterActivity.start(activity);
    }

    /** 账号登录 **/
    public void accountLogin() {
        wechatLoginPending = false;
        AccoutLoginActivity.start(activity);
    }

    public class WechatRspBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is acted on only if the flag is set and the action matches.
            if (wechatLoginPending && "com.youshon.braberio.wechatlogin".equals(intent.getAction())) {
                // succ defaults to 0 when the extra is missing. Such a broadcast is treated as a
                // failure and just closes the loading dialog.
                if (intent.getIntExtra("succ", 0) == 1) {
                    requestAccessToken(intent.getStringExtra("code"));
                }
                else {
                    LoadingManager.dismissLoading();
                }
            }
        }
    }

    public void registerWechatReceiver() {
        // The null check means repeated calls register only one receiver. The permission argument
        // restricts delivery to senders that hold that permission.
        if (wechatReceiver == null) {
            wechatReceiver = new WechatRspBroadReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.youshon.braberio.wechatlogin");
            activity.registerReceiver(wechatReceiver, intentFilter, "com.yue.zhimo.permission.WECHAT_LOGIN", null);
        }
    }

    public void unregisterWechatReceiver() {
        // This does nothing if registerWechatReceiver was never called.
        if (wechatReceiver != null) {
            activity.unregisterReceiver(wechatReceiver);
        }
    }

    private void sendWechatAuthRequest() {
        // The WeChat API object is created and registered on first use and then reused.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        // When WeChat is not installed, only a toast appears and no loading dialog opens, so
        // nothing needs dismissing.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show(activity, "您还未安装微信~");
        }
        else {
            // The receiver dismisses this dialog when the result is a failure.
            LoadingManager.showEmptyLoading(activity);
            SendAuth.Req req = new SendAuth.Req();
            // This scope is the one that permits the later sns/userinfo call.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

    /** 用授权码换取微信 access_token **/
    private void requestAccessToken(String code) {
        // The code arrives in a broadcast extra and is URL-encoded before being put in the query.
        // This request goes directly to WeChat's OAuth endpoint, not to a ConfigManager service
        // URL.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                + Uri.encode(code) + "&grant_type=authorization_code";
        ApiRequest request = new ApiRequest(url, 1);

        sendRequest(request, new ThirdPartyTokenHandler(this));
    }

    /** 提交第三方登录参数 **/
    void submitParams(HashMap map, int type) {
        // The type is written as a decimal string, so 2 becomes "2". It is also passed on to the
        // handler.
        map.put("a162", type + "");

        // The current session is cleared before the third-party login, as in the account login.
        SessionManager.getInstance().clearSession();

        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.newThirdLoginV2), 2, map);
        sendRequest(request, new ThirdPartyLoginHandler(this, new FastJsonParser(), type));
    }

    /** 保存用户信息到本地 **/
    void saveAccountInfo(String userName, String userPwd) {
        UserAccountInfo userAccountInfo = new UserAccountInfo(userName, CipherUtil.encrypt(userPwd));
        UserSession.getInstance().saveAccount(userAccountInfo);
    }

    /** 获取微信用户信息 **/
    final void fetchWechatUserInfo(String token, String openId) {
        // The token and openId are appended as given. The openId is also handed to the handler.
        final String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openId;
        ApiRequest request = new ApiRequest(url, 1);

        sendRequest(request, new ThirdPartyUserInfoHandler(this, openId));
    }

    /** 获取用户信息 **/
    final void fetchUserProfile() {
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.personalDetails), 2);
        sendRequest(request, new UserInfoQueryFinishHandler(this, new FastJsonParser()));
    }

    /** 上报状态信息 **/
    void saveProfile(int age, int sex) {
        // Age and sex are sent as decimal strings under the keys a1 and a69.
        HashMap map = new HashMap();
        map.put("a1", age + "");
        map.put("a69", sex + "");
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave), 2, map);
        sendRequest(request, new LoginProfileSaveHandler(this, new FastJsonParser()));
    }

    /** 登录完成后转到首页 **/
    final void goHome() {
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().open(activity, uri);
    }

    /** VIP特权提取 **/
    public void extractVipPrivileges() {
        HashMap<String, String> map = new HashMap<>();

        ApiRequest apiRequest = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.extractionOfVipPrivileges),
                2, map);
        sendRequest(apiRequest, new VipPrivilegesFinishHandler(this, new FastJsonParser()));
    }

    /** VIP用户查询 **/
    public void queryVipStatus() {
        HashMap<String, String> map = new HashMap<>();

        ApiRequest apiRequest = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.whetherVipQuery),
                2, map);
        sendRequest(apiRequest, new LoginVipStatusHandler(this, new FastJsonParser()));
    }

    /** 记录注册时间并上传设备信息注册用户 **/
    final void registerUser() {
        // The current time in milliseconds is stored before the request is sent, so it is recorded
        // even if the upload fails.
        SharedPrefs.putLong("user_regist_time", new Date().getTime());
        // The parameters start from a copy of the device parameters, and userType "3" is added to
        // them.
        HashMap<String, String> map = DeviceParams.copyDeviceParams(activity);
        map.put("userType", "3");
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.collectUserinfo),
                2, map, true);
        sendRequest(request, new LoginBaseRspHandler(this, new FastJsonParser()));
    }
}
