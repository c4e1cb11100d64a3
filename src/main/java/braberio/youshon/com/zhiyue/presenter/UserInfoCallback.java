/*
 * Handles the user-info query made after login. On a successful response with a body, it fills
 * UserSession and writes the user info, love info and each photo to the database. On error it
 * reloads the locally stored user info instead. Either way it then opens the home page.
 */
package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoQueryRsp;

class UserInfoCallback extends ParsedCallback<UserInfoQueryRsp> {
    final WelcomePresenter host;

    UserInfoCallback(WelcomePresenter welcomePresenter, JsonParser jsonParser) {
        super(jsonParser);
        this.host = welcomePresenter;
    }

    @Override
    public void onSuccess(UserInfoQueryRsp userInfoQueryRsp, int i) {
        super.onSuccess(userInfoQueryRsp, i);
        if (userInfoQueryRsp.isSucc() && userInfoQueryRsp.body != null) {
            UserSession.getInstance().setUserInfo(userInfoQueryRsp.body.userInfo);
            UserSession.getInstance().setPhotoList(userInfoQueryRsp.body.photoList);
            UserSession.getInstance().setThirdPartyList(userInfoQueryRsp.body.thirdPartyUserList);
            YSDaoMaster.getInstance().insertOrReplace(userInfoQueryRsp.body.getUserInfo());
            YSDaoMaster.getInstance().insertOrReplace(userInfoQueryRsp.body.getLoveInfo());
            // Requires getPhotoList() to return a list; an empty list simply inserts no photos.
            for (PhotoList photo : userInfoQueryRsp.body.getPhotoList()) {
                YSDaoMaster.getInstance().insertOrReplace(photo);
            }
        }
        // Reached for failed responses as well as successful ones, so the home page opens even
        // when isSucc() is false.
        host.openHomePage();
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception, int i) {
        super.onError(call, exception, i);
        UserSession.getInstance().loadUserInfo();
        host.openHomePage();
    }
}
