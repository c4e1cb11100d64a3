/*
 * Handles the response to requestSmsCode. Only code 200 shows the sent toast; any other code is
 * left to the parent handler, and the countdown already started by the click keeps running either
 * way.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class SmsCodeCallback extends ParsedCallback<BaseRsp> {

    final BindPhoneController owner;

    SmsCodeCallback(BindPhoneController owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseRsp baseRsp, int index) {
        if (baseRsp.getCode() == 200) {
            ToastUtil.show(owner.activity, owner.activity.getResources().getString(MineResources.string.sms_send_succ_text));
        }
        // Runs after the check for every code, 200 included.
        super.onSuccess(baseRsp, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
