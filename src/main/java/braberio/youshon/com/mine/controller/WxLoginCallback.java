/*
 * Receives the WeChat user info response and chooses the binding step: checkWxBinding with the
 * open id when hasWxBinding finds a link, or bindWxAccount with the parsed response otherwise. The
 * open id comes from the constructor because the response is not read for it.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.StringCallback;

class WxLoginCallback extends StringCallback {

    final AlterWxController owner;
    final String openId;

    WxLoginCallback(AlterWxController owner, String openId) {
        super();
        this.owner = owner;
        this.openId = openId;
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        LoadingManager.dismissLoading();
    }

    @Override
    public void onSuccess(String response, int index) {
        // Dismissed before parsing, so the bind request that follows runs without the loading
        // view.
        LoadingManager.dismissLoading();
        try {
            JSONObject data = new JSONObject(response);
            if (owner.hasWxBinding()) {
                owner.checkWxBinding(openId);
            } else {
                owner.bindWxAccount(openId, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingManager.dismissLoading();
        }
    }

}
