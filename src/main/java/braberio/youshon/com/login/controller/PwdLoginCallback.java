/*
 * Handles the login that follows a password reset. A success with lockedStatus 0 restores the
 * session, stores the phone number and password in UserSession, opens the per-user database and
 * requests the profile. A locked account shows errorMessage, and other failures only close the
 * loading dialog. A network error also shows a toast asking the user to log in again. Unlike the
 * account login, this path saves no entry to the saved accounts and requests no VIP privileges.
 */
package braberio.youshon.com.login.controller;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.location.LocationClient;
import braberio.youshon.com.framework.model.OneLoginEvent;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserLoginRsp;
import braberio.youshon.com.utils.ToastUtil;

/** 登录结果 **/
class PwdLoginCallback extends ParsedCallback<UserLoginRsp> {

    final String phoneNumber;
    final String password;
    final ModPassWordController controller;

    PwdLoginCallback(ModPassWordController controller, JsonParser jsonParser, String phoneNumber, String password) {
        super(jsonParser);
        this.controller = controller;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
        LoadingManager.dismissLoading();
        ToastUtil.show(controller.activity, "登录失败，请重新登录!");
    }

    @Override
    public void onSuccess(UserLoginRsp loginRsp, int id) {
        super.onSuccess(loginRsp, id);

        if (loginRsp.isSucc() && loginRsp.getBody().lockedStatus == 0) {
            // 重置session
            SessionManager.getInstance().restoreSession(loginRsp.getBody().sessionId);
            SessionManager.getInstance().setUserId(loginRsp.getBody().userId);

            // 保存用户信息
            UserSession.getInstance().setUserId(Long.parseLong(loginRsp.getBody().userId));
            UserSession.getInstance().setUserName(phoneNumber);
            UserSession.getInstance().setUserPwd(password);
            UserSession.getInstance().setAccountLoginInfo(true);

            // This call must come before fetchUserProfile, because UserInfoCallback writes the
            // profile rows into this database.
            YSDaoMaster.getInstance().initDao(controller.activity.getApplicationContext(), loginRsp.getBody().userId);
            LocationClient.getInstance().stop();//停止定位

            YouShonApplication.getInstance().onLoginSuccess(loginRsp.getBody().userId, password);

            // 获取个人资料
            controller.fetchUserProfile();

            //是否一键登录
            if (loginRsp.getBody().getOneLoginStatus() == 1) {
                // The event is sticky, so a subscriber that registers later still receives the
                // flag.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(true));
            }
            else {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(false));
            }
        }
        else if (loginRsp.isSucc() && loginRsp.getBody().lockedStatus != 0) {
            ToastUtil.show(controller.activity, loginRsp.getBody().errorMessage);
            LoadingManager.dismissLoading();
        }
        else {
            // This failure closes the dialog without showing any message.
            LoadingManager.dismissLoading();
        }
    }
}
