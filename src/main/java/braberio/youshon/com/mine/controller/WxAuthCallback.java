/*
 * Parses the raw JSON of the WeChat token request and passes open id and access token on to
 * fetchWxUserInfo. The loading view is dismissed on every path that stops here, and left up only
 * when the flow continues.
 */
package braberio.youshon.com.mine.controller;

import android.text.TextUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.StringCallback;

class WxAuthCallback extends StringCallback {

    final AlterWxController owner;

    WxAuthCallback(AlterWxController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        LoadingManager.dismissLoading();
    }

    @Override
    public void onSuccess(String response, int index) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String openid = jsonObject.getString("openid");
            String access_token = jsonObject.getString("access_token");
            // Both values must be non-empty; e.g. an empty open id with a valid token ends the
            // flow here.
            if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(access_token)) {
                owner.fetchWxUserInfo(openid, access_token);
            } else {
                LoadingManager.dismissLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingManager.dismissLoading();
        }
    }
}
