/*
 * Handles the server's reply to the account and password login. A network error only closes the
 * loading dialog. A parsed reply takes one of three branches. A success with lockedStatus 0
 * restores the session, stores the credentials, opens the per-user database and asks the
 * controller for the profile and the VIP privileges. A success with any other lockedStatus shows
 * the server's errorMessage, and any other reply shows its message when there is one. On the first
 * branch the loading dialog stays open with a new message while the follow-up requests run.
 */
package braberio.youshon.com.login.controller;

import android.text.TextUtils;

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

/** 账户登录回调处理 **/
class AccountLoginCallback extends ParsedCallback<UserLoginRsp> {

    /**
     * These hold the values the user typed. They are written to UserSession only after the server
     * accepts the login.
     */
    final String account;
    final String password;
    final AccountLoginController controller;

    AccountLoginCallback(AccountLoginController controller, JsonParser jsonParser, String account, String password) {
        super(jsonParser);
        this.controller = controller;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
        LoadingManager.dismissLoading();
    }

    @Override
    public void onSuccess(UserLoginRsp response, int id) {
        super.onSuccess(response, id);

        // lockedStatus 0 is the only case treated as a usable login. For example, a successful
        // reply with lockedStatus 1 falls through to the next branch.
        if (response.isSucc() && response.getBody().lockedStatus == 0) {
            // 重置session
            SessionManager.getInstance().restoreSession(response.getBody().sessionId);
            SessionManager.getInstance().setUserId(response.getBody().userId);

            // 保存用户信息
            UserSession.getInstance().setUserId(Long.parseLong(response.getBody().userId));
            UserSession.getInstance().setUserName(account);
            UserSession.getInstance().setUserPwd(password);
            UserSession.getInstance().setAccountLoginInfo(true);
            // This adds the account to UserSession's saved accounts through the controller, which
            // encrypts the password first.
            controller.saveAccountInfo(account, password);

            // The database is keyed by the userId the server returned. The profile request below
            // is issued only after this call.
            YSDaoMaster.getInstance().initDao(controller.activity.getApplicationContext(), response.getBody().userId);

            LoadingManager.updateMessage("正在获取个人信息");

            YouShonApplication.getInstance().onLoginSuccess(response.getBody().userId, password);
            LocationClient.getInstance().stop();//停止定位

            // 获取个人资料
            controller.fetchUserProfile();
            // 提取vip特权
            controller.loadAccountList();

            //是否一键登录
            if (response.getBody().getOneLoginStatus() == 1) {
                // The event is sticky, so a subscriber that registers later still receives the
                // one-key login flag.
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(true));
            }
            else {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(false));
            }
        }
        else if (response.isSucc() && response.getBody().lockedStatus != 0) {
            ToastUtil.show(controller.activity, response.getBody().errorMessage);
            LoadingManager.dismissLoading();
        }
        else {
            // An empty message is skipped, so no blank toast appears.
            if (!TextUtils.isEmpty(response.getMsg())) {
                ToastUtil.show(controller.activity, response.getMsg());
            }

            LoadingManager.dismissLoading();
        }
    }
}
