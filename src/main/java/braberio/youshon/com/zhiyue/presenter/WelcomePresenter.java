package braberio.youshon.com.zhiyue.presenter;

import android.text.TextUtils;

import java.util.HashMap;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.helper.DeviceParams;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.login.ui.LoginActivity;
import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.NetworkUtils;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.utils.account.OldUserInfoReader;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.zhiyue.main.ZYApplication;
import braberio.youshon.com.zhiyue.ui.activity.WelcomeActivity;

public class WelcomePresenter extends BaseController {

    WelcomeActivity activity;

    public WelcomePresenter(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void checkNetworkAndStart() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtil.show(activity, "当前网络不可用！");
            LoginActivity.start(activity);
            return;
        }
        ConfigManager.getInstance()
                .getConfig()
                .probeServers();
        runStartupTask();
    }

    private void runStartupTask() {
        new LoginWaitTask(this).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void checkVersion() {
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.appVersion), 2);
        sendRequest(request, new VersionCheckCallback(this, new FastJsonParser()));
    }

    public void restoreLoginState() {
        if (!UserSession.getInstance()
                .isOldUserInfoFetched()) {
            String[] userInfoArray = OldUserInfoReader.readUserInfo(activity);
            if (!(userInfoArray == null || userInfoArray.length < 2)) {
                UserSession.getInstance()
                        .setAccountLoginInfo(true);
                UserSession.getInstance()
                        .setUserName(userInfoArray[0]);
                UserSession.getInstance()
                        .setUserPwd(userInfoArray[1]);
            }
            UserSession.getInstance()
                    .markOldUserInfoFetched();
        }
    }

    final void autoLogin() {
        if (UserSession.getInstance()
                .hasAccountLoginInfo()) {
            String username = UserSession.getInstance()
                    .readUserName();
            String pwd = UserSession.getInstance()
                    .readUserPwd();
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
                loginWithCredentials(username, pwd);
                return;
            }
            LoginActivity.start(activity);
            return;
        }
        LoginActivity.start(activity);
    }

    private void loginWithCredentials(String username, String pwd) {
        HashMap<String, String> loginParams = new HashMap<String, String>();
        loginParams.put("a81", username);
        loginParams.put("a56", pwd);
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.customerLogin), 2, loginParams);
        sendRequest(request, new LoginCallback(this, new FastJsonParser(), username, pwd));
    }

    final void fetchUserInfo() {
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.personalDetails), 2);
        sendRequest(request, new UserInfoCallback(this, new FastJsonParser()));
    }

    final void fetchVipPrivileges() {
        HashMap<String, String> params = new HashMap<>();
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.extractionOfVipPrivileges), 2, params);
        sendRequest(request, new VipPrivilegesCallback(this, new FastJsonParser()));
    }

    final void openHomePage() {
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance()
                .open(activity, uri);
    }

    public void startImService() {
        Logger.log("ImService", "Login start id: " + android.os.Process.myPid());
        ZYApplication.getInstance()
                .startIMService();
    }

    public void loadSystemParams() {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("a78", String.valueOf(2));
        postParams.put("a82", String.valueOf(1));
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.systemConfigParams), 2, postParams);
        sendRequest(request, new SilentCallback(this));
    }

    final void reportFirstActivation() {
        if (!SharedPrefs.getBoolean("colloc_is_activate_app", false)) {
            SharedPrefs.putBoolean("colloc_is_activate_app", true);

            HashMap<String, String> params = DeviceParams.copyDeviceParams(activity);
            params.put("userType", "1");

            ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                    .getServiceUrl(ServiceNames.collectUserinfo), 2, params, true);
            sendRequest(request, new BaseCallback(this, new FastJsonParser()));
        }
    }
}
