/*
 * Handles the profile reload after a WeChat binding change. On a success flag it replaces the
 * session's user info, photo list and third-party list with the response body, then stores the
 * user info, the love info and each photo through YSDaoMaster.insertOrReplace. The parent handler
 * runs first, before any session update.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoQueryRsp;

class WxUserInfoQueryCallback extends ParsedCallback<UserInfoQueryRsp> {

    final AlterWxController owner;

    WxUserInfoQueryCallback(AlterWxController owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(UserInfoQueryRsp userInfoQueryRsp, int index) {
        super.onSuccess(userInfoQueryRsp, index);
        if (userInfoQueryRsp.isSucc()) {
            UserSession.getInstance().setUserInfo(userInfoQueryRsp.body.userInfo);
            UserSession.getInstance().setPhotoList(userInfoQueryRsp.body.photoList);
            // Replaces the list the binding checks read, so a link made just before shows up here.
            UserSession.getInstance().setThirdPartyList(userInfoQueryRsp.body.thirdPartyUserList);
            YSDaoMaster.getInstance().insertOrReplace(userInfoQueryRsp.body.getUserInfo());
            YSDaoMaster.getInstance().insertOrReplace(userInfoQueryRsp.body.getLoveInfo());
            // The loop expects a non-null photo list; an empty one only skips the photo writes.
            for (PhotoList photoList : userInfoQueryRsp.body.getPhotoList()) {
                YSDaoMaster.getInstance().insertOrReplace(photoList);
            }
        }
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
