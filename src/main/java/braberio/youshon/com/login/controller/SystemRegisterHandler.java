/*
 * Handles the reply to a new-account registration. On success it records an analytics event and
 * sends the user type. It then stores the session, user id, name, password, age and sex, saves the
 * account, and opens the per-user database. Finally it stops location updates, logs into the
 * application, posts the profile and posts a sticky OneLoginEvent(true). A rejected reply or a
 * transport error instead dismisses the loading overlay and records a registerFail event.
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
import braberio.youshon.com.httpclient.responseentity.SystemRegisterRsp;

class SystemRegisterHandler extends ParsedCallback<SystemRegisterRsp> {
    final RegisterController registerController;
    /**
     * These are the values that were sent in the request, kept so UserSession and postProfile can
     * use them after the reply arrives.
     */
    final int age;
    final int sex;

    SystemRegisterHandler(RegisterController controller, JsonParser parser, int age, int sex) {
        super(parser);
        this.registerController = controller;
        this.age = age;
        this.sex = sex;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        super.onError(request, e, id);
        LoadingManager.dismissLoading();
        MobclickAgent.onEvent(registerController.activity, "registerFail");
    }

    @Override
    public void onSuccess(SystemRegisterRsp rsp, int id) {
        super.onSuccess(rsp, id);
        if (rsp.isSucc()) {
            MobclickAgent.onEvent(registerController.activity, "registerSuccess");
            registerController.postUserType();
            ToastUtil.show(registerController.activity, "注册成功");
            // Replaces the session that registerOnline cleared with the one issued in this reply.
            SessionManager.getInstance().restoreSession(rsp.getBody().sessionId);
            // The numeric user id is turned into text for SessionManager, YSDaoMaster and the
            // application login, e.g. 10025 becomes "10025".
            SessionManager.getInstance().setUserId(rsp.getBody().userId + "");
            UserSession.getInstance().setUserId(rsp.body.userId);
            UserSession.getInstance().setUserName(rsp.body.userName);
            UserSession.getInstance().setUserPwd(rsp.body.password);
            UserSession.getInstance().setAge(age);
            UserSession.getInstance().setSex(sex);
            UserSession.getInstance().setAccountLoginInfo(true);
            registerController.saveAccount(rsp.body.userName, rsp.body.password);
            YSDaoMaster.getInstance().initDao(registerController.activity.getApplicationContext(), rsp.body.userId + "");
            LocationClient.getInstance().stop();
            YouShonApplication.getInstance().login(rsp.body.userId + "", rsp.body.password);
            // The loading overlay stays up on this path, since the profile request is still
            // running.
            registerController.postProfile(age, sex);
            // Posted sticky, so a subscriber that registers later still receives it.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OneLoginEvent(true));
        } else {
            LoadingManager.dismissLoading();
            MobclickAgent.onEvent(registerController.activity, "registerFail");
        }
    }
}
