/*
 * Handles the reply to a third-party login and picks where the user goes next. A succeeded reply
 * sets up the session, user identity, saved account, per-user database and application login. It
 * then requests VIP privileges and posts a sticky OneLoginEvent that reflects the one-login
 * status. The sex in the reply then picks the route: a known sex either fetches the profile and
 * goes home or saves a default profile, while sex 0 opens the register screen. Errors show a retry
 * toast and dismiss the loading overlay.
 */
package braberio.youshon.com.login.controller;

import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.model.OneLoginEvent;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.framework.location.LocationClient;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.ThirdLoginRsp;
import braberio.youshon.com.login.ui.OneKeyRegisterActivity;

class ThirdPartyLoginHandler extends ParsedCallback<ThirdLoginRsp> {
    final LoginController controller;
    /**
     * Passed on to OneKeyRegisterActivity when the user still has to enter age and gender.
     */
    final int loginType;

    ThirdPartyLoginHandler(LoginController controller, JsonParser parser, int loginType) {
        super(parser);
        this.controller = controller;
        this.loginType = loginType;
    }

    @Override
    public void onSuccess(ThirdLoginRsp rsp, int id) {
        super.onSuccess(rsp, id);
        // Runs for every parsed reply, succeeded or not, before any other step here.
        controller.registerUser();
        if (rsp.isSucc()) {
            MobclickAgent.onEvent(controller.activity, "registerSuccess");
            SessionManager.getInstance().restoreSession(rsp.getBody().sessionId);
            SessionManager.getInstance().setUserId(rsp.getBody().userId);
            // userId arrives as text; it is parsed for UserSession but passed unchanged to
            // SessionManager, YSDaoMaster and the application login.
            UserSession.getInstance().setUserId(Long.parseLong(rsp.body.userId));
            UserSession.getInstance().setUserName(rsp.body.userName);
            UserSession.getInstance().setUserPwd(rsp.body.passWord);
            UserSession.getInstance().setAccountLoginInfo(true);
            controller.saveAccountInfo(rsp.body.userName, rsp.body.passWord);
            YSDaoMaster.getInstance().initDao(controller.activity.getApplicationContext(), rsp.getBody().userId);
            YouShonApplication.getInstance().login(rsp.body.userId, rsp.body.passWord);
            LocationClient.getInstance().stop();
            controller.extractVipPrivileges();
            // Status 1 posts true; any other value, including 0, posts false.
            if (rsp.getBody().getOneLoginStatus() == 1) {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(true));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(false));
            }
        }
        // Example: sex 2 with isbinding 1 fetches the profile and goes home, sex 2 with isbinding
        // 0 calls saveProfile(24, 2), and sex 0 opens the register screen.
        if (rsp.isSucc() && rsp.body.sex != 0) {
            UserSession.getInstance().setSex(rsp.body.sex);
            UserSession.getInstance().setUserId(Integer.parseInt(rsp.body.userId));
            if (rsp.body.isbinding == 1) {
                controller.fetchUserProfile();
                controller.goHome();
            } else {
                // 24 is the same default age that RegisterController.submit uses for a blank
                // field.
                controller.saveProfile(24, rsp.body.sex);
            }
        } else if (rsp.isSucc() && rsp.body.sex == 0) {
            // The three text arguments are empty; only loginType carries a value.
            OneKeyRegisterActivity.startThirdParty(controller.activity, "", "", "", loginType);
        }
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        super.onError(request, e, id);
        ToastUtil.show(controller.activity, "登录遇到问题,请重试");
        LoadingManager.dismissLoading();
        MobclickAgent.onEvent(controller.activity, "registerFail");
    }
}
