/*
 * Handles the reply to the SMS-code request sent by ResetPwdCodeController. Errors get only
 * ParsedCallback's default handling. On success the parent runs first, and the toast confirming
 * the SMS is shown on the controller's activity only when response.isSucc() is true.
 */
package braberio.youshon.com.login.controller;

import okhttp3.Call;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

/**
 * The callback to handle apply for code.
 */
class SendCodeCallback extends ParsedCallback<BaseRsp> {

    final ResetPwdCodeController controller;

    SendCodeCallback(ResetPwdCodeController controller, JsonParser parser) {
        super(parser);
        this.controller = controller;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onSuccess(final BaseRsp response, int id) {
        super.onSuccess(response, id);
        if (response.isSucc()) {
            ToastUtil.show(controller.activity, "验证短信已发您手机！");
        }
    }
}
