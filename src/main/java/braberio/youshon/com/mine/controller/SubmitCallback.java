/*
 * Handles the parsed server reply to a phone-binding submission for its BindPhoneController. A
 * successful reply shows the bind-success state and stores the typed phone number as the session's
 * user name. Every reply, successful or not, then goes on to the parent's handling.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class SubmitCallback extends ParsedCallback<BaseRsp> {

    final BindPhoneController owner;


    SubmitCallback(BindPhoneController controller, JsonParser parser) {
        super(parser);
        this.owner = controller;
    }

    @Override
    public void onSuccess(BaseRsp response, int id) {
        if (response.isSucc()) {
            owner.showBindSuccess();
            // The number is read from the edit field when the reply arrives, not when the request
            // was sent.
            UserSession.getInstance().setUserName(owner.activity.phoneEdit.getText().toString());
        }
        super.onSuccess(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
