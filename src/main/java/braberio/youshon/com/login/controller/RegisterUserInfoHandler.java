/*
 * Finishes registration once the user's profile is fetched. A succeeded reply is cached in
 * UserSession (user info, photos, third-party links), and the user info, love info and each photo
 * are written through YSDaoMaster. On a failed call it reloads profile data through UserSession
 * instead. In every case it opens home, removes the loading overlay and finishes the register
 * activity.
 */
package braberio.youshon.com.login.controller;

import okhttp3.Call;
import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoQueryRsp;

class RegisterUserInfoHandler extends ParsedCallback<UserInfoQueryRsp> {
    final RegisterController registerController;

    RegisterUserInfoHandler(RegisterController controller, JsonParser parser) {
        super(parser);
        this.registerController = controller;
    }

    @Override
    public void onSuccess(UserInfoQueryRsp userInfoQueryRsp, int id) {
        super.onSuccess(userInfoQueryRsp, id);
        if (userInfoQueryRsp.isSucc()) {
            UserSession.getInstance().setUserInfo(userInfoQueryRsp.body.userInfo);
            UserSession.getInstance().setPhotoList(userInfoQueryRsp.body.photoList);
            UserSession.getInstance().setThirdPartyList(userInfoQueryRsp.body.thirdPartyUserList);
            YSDaoMaster.getInstance().insertOrReplace(userInfoQueryRsp.body.getUserInfo());
            YSDaoMaster.getInstance().insertOrReplace(userInfoQueryRsp.body.getLoveInfo());
            // Each photo is written on its own, so an empty list stores nothing.
            for (PhotoList photoInfo : userInfoQueryRsp.body.getPhotoList()) {
                YSDaoMaster.getInstance().insertOrReplace(photoInfo);
            }
            // Lets clearAccountState keep the login flag for this third-party user when it runs
            // later.
            if (registerController.activity.isThirdParty) {
                registerController.pendingSwitch = true;
            }
        }
        // These steps run for rejected replies too, so the register screen always closes after the
        // lookup.
        registerController.goHome();
        LoadingManager.dismissLoading();
        registerController.activity.finish();
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        super.onError(request, e, id);
        // Profile data is reloaded through UserSession in place of the failed fetch.
        UserSession.getInstance().loadUserInfo();
        registerController.goHome();
        LoadingManager.dismissLoading();
        registerController.activity.finish();
    }
}
