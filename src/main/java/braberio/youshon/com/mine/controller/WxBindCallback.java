/*
 * Handles the response to the new WeChat binding request. On success it marks the WeChat state
 * text as bound and calls loadThirdPartyList so later binding checks see the new link.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.ThirdLoginRsp;

class WxBindCallback extends ParsedCallback<ThirdLoginRsp> {

    final AlterWxController owner;

    WxBindCallback(AlterWxController owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ThirdLoginRsp thirdLoginRsp, int index) {
        if (thirdLoginRsp.isSucc()) {
            owner.activity.wxStateText.setText("已绑定");
            owner.loadThirdPartyList();
        }
        // Runs after the branch, also for a failed response.
        super.onSuccess(thirdLoginRsp, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
