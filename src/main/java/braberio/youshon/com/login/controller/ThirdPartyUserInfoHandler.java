/*
 * Turns the raw JSON profile reply into the parameter map for LoginController.submitParams, keyed
 * together with the openid this handler was built with. Nickname, head image URL and sex are
 * copied with opt, and submitParams receives 1 as its second argument. Malformed JSON or a failed
 * call dismisses the loading overlay and logs the message.
 */
package braberio.youshon.com.login.controller;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.util.Logger;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.StringCallback;

class ThirdPartyUserInfoHandler extends StringCallback {
    final LoginController controller;
    final String openId;

    ThirdPartyUserInfoHandler(LoginController ctrl, String openId) {
        this.controller = ctrl;
        this.openId = openId;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingManager.dismissLoading();
        ImStatLogger.error("LoginController", e.getMessage());
    }

    @Override
    public void onSuccess(String result, int id) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            Logger.log(jsonObject.toString());
            HashMap body = new HashMap();
            // The openid comes from the handler, not the reply, so it is set even before the reply
            // is read.
            body.put("a167", openId);
            if (jsonObject != null) {
                body.put("a164", jsonObject.opt("nickname"));
                body.put("a166", jsonObject.opt("headimgurl"));
                // The concatenation turns sex into text, e.g. 1 becomes "1" and a missing value
                // becomes "null".
                body.put("a165", jsonObject.opt("sex") + "");
            }
            controller.submitParams(body, 1);
        } catch (JSONException e) {
            ImStatLogger.error("LoginController", e.getMessage());
            LoadingManager.dismissLoading();
        }
    }
}
