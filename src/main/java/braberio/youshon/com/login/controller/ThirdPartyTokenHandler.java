/*
 * Reads a raw JSON token reply. When openid and access_token are both present and non-empty, it
 * passes them to LoginController.fetchWechatUserInfo to continue the login. An empty value,
 * malformed JSON or a failed call only dismisses the loading overlay, and a parse failure is also
 * logged.
 */
package braberio.youshon.com.login.controller;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.StringCallback;

class ThirdPartyTokenHandler extends StringCallback {
    final LoginController controller;

    ThirdPartyTokenHandler(LoginController ctrl) {
        this.controller = ctrl;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingManager.dismissLoading();
    }

    @Override
    public void onSuccess(String result, int id) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when either key is absent, which sends control to the
            // catch below.
            String openId = jsonObject.getString("openid");
            String token = jsonObject.getString("access_token");
            if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(token)) {
                controller.fetchWechatUserInfo(token, openId);
            } else {
                LoadingManager.dismissLoading();
            }
        } catch (JSONException e) {
            ImStatLogger.error("LoginController", e.getMessage());
            LoadingManager.dismissLoading();
        }
    }
}
