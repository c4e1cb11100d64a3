/*
 * Handles the auto-login response for WelcomePresenter. When the login succeeds and the account is
 * unlocked, it stores the session and credentials, opens the per-user database and connects IM. It
 * then has the presenter fetch user info and VIP privileges, and posts a sticky OneLoginEvent. A
 * locked account or a failed response sends the user to LoginActivity, while a network error falls
 * back to the previously saved user and opens the home page.
 */
package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.location.LocationClient;
import braberio.youshon.com.framework.model.OneLoginEvent;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserLoginRsp;
import braberio.youshon.com.login.ui.LoginActivity;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.zhiyue.main.ZYApplication;

class LoginCallback extends ParsedCallback<UserLoginRsp> {
    final WelcomePresenter host;
    final String account;
    final String password;

    LoginCallback(WelcomePresenter welcomePresenter, JsonParser jsonParser, String account, String password) {
        super(jsonParser);
        this.host = welcomePresenter;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception, int i) {
        super.onError(call, exception, i);
        // Uses the user id saved by an earlier login, turned into a string, as the database key.
        YSDaoMaster.getInstance().initDao(host.activity.getApplicationContext(), UserSession.getInstance().readUserId() + "");
        UserSession.getInstance().loadUserInfo();
        host.openHomePage();
    }

    @Override
    public void onSuccess(UserLoginRsp userLoginRsp, int i) {
        super.onSuccess(userLoginRsp, i);
        // Only lockedStatus 0 proceeds. Any other value on a successful response shows the
        // server's errorMessage and goes to the login screen.
        if (userLoginRsp.isSucc() && userLoginRsp.getBody().lockedStatus == 0) {
            SessionManager.getInstance().restoreSession(userLoginRsp.getBody().sessionId);
            SessionManager.getInstance().setUserId(userLoginRsp.getBody().userId);
            // Long.parseLong throws if the server's userId is not numeric, which stops every later
            // step in this branch.
            UserSession.getInstance().setUserId(Long.parseLong(userLoginRsp.body.userId));
            UserSession.getInstance().setUserName(this.account);
            UserSession.getInstance().setUserPwd(this.password);
            UserSession.getInstance().setAccountLoginInfo(true);
            // The database is opened for this user before the fetches below, because
            // UserInfoCallback writes user info and photos into it when its response arrives.
            YSDaoMaster.getInstance().initDao(host.activity.getApplicationContext(), userLoginRsp.getBody().userId);
            ZYApplication.getInstance().connectIm(userLoginRsp.body.userId, this.password);
            LocationClient.getInstance().stop();
            host.fetchUserInfo();
            host.fetchVipPrivileges();
            // Posted sticky so that subscribers registering after this point still receive the
            // latest value.
            if (userLoginRsp.getBody().getOneLoginStatus() == 1) {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(true));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(false));
            }
        } else if (userLoginRsp.isSucc() && userLoginRsp.getBody().lockedStatus != 0) {
            ToastUtil.show(host.activity, userLoginRsp.getBody().errorMessage);
            UserSession.getInstance().setAccountLoginInfo(false);
            LoginActivity.start(host.activity);
        } else {
            UserSession.getInstance().setAccountLoginInfo(false);
            LoginActivity.start(host.activity);
        }
    }
}
