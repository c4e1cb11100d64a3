/*
 * Finishes the reset-password flow once the profile request completes. A successful reply is
 * cached in UserSession and written to the per-user database: the user info, the love info and
 * each photo. A failed reply skips the caching, and a network error reloads the stored user info
 * instead. On a success, a failed reply or a network error, the home page opens and the reset
 * screen closes.
 */
package braberio.youshon.com.login.controller;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoQueryRsp;

/** 用户信息信息结果回调 **/
class UserInfoCallback extends ParsedCallback<UserInfoQueryRsp> {

    final ModPassWordController controller;

    UserInfoCallback(ModPassWordController controller, JsonParser jsonParser) {
        super(jsonParser);
        this.controller = controller;
    }

    @Override
    public void onSuccess(UserInfoQueryRsp response, int id) {
        super.onSuccess(response, id);

        if (response.isSucc()) {
            //添加用户信息到预存
            UserSession.getInstance().setUserInfo(response.getBody().getUserInfo());
            YSDaoMaster.getInstance().insertOrReplace(response.getBody().getUserInfo());
            YSDaoMaster.getInstance().insertOrReplace(response.getBody().getLoveInfo());
            // getPhotoList must not be null or the loop throws, while an empty list writes no
            // photos.
            for (PhotoList photoList : response.getBody().getPhotoList()) {
                YSDaoMaster.getInstance().insertOrReplace(photoList);
            }
        }

        // The home page is opened before the reset activity finishes. This ordering holds in both
        // callbacks.
        controller.goHome();
        controller.finishActivity();
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
        UserSession.getInstance().loadUserInfo();
        controller.goHome();
        controller.finishActivity();
    }
}
