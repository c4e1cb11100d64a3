/*
 * Receives the result of tencentAuth.login started by loginQq. On completion it stores the open id
 * and access token on tencentAuth and continues with fetchQqUserInfo; error and cancel only show a
 * toast. Every path dismisses the loading view loginQq showed.
 */
package braberio.youshon.com.mine.controller;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.utils.ToastUtil;

class QqLoginListener implements IUiListener {

    final AlterQqController owner;

    QqLoginListener(AlterQqController owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        // Dismissed first, before the null check, so a null response still clears the loading
        // view.
        LoadingManager.dismissLoading();
        if (null == response) {
            return;
        }
        try {
            // A response that is not a JSONObject or lacks any of the three keys throws here, and
            // the catch below ends the flow with no binding and no message.
            JSONObject obj = (JSONObject) response;
            String accessToken = obj.getString("access_token");
            String expires = obj.getString("expires_in");
            String openID = obj.getString("openid");
            // Passed to tencentAuth before fetchQqUserInfo, which checks tencentAuth.isSessionValid() before
            // continuing.
            owner.tencentAuth.setOpenId(openID);
            owner.tencentAuth.setAccessToken(accessToken, expires);
            owner.fetchQqUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError e) {
        ToastUtil.show(owner.activity, e.errorMessage);
        LoadingManager.dismissLoading();
    }

    @Override
    public void onCancel() {
        ToastUtil.show(owner.activity, "取消授权");
        LoadingManager.dismissLoading();
    }
}
