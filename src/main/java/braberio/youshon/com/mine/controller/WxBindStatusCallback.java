/*
 * Handles the response to checkWxBinding for an account that already has a WeChat link. Success
 * reloads the third-party list; failure calls startWxLogin to run the login again, so each failed
 * response starts one more round.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.ThirdLoginRsp;

class WxBindStatusCallback extends ParsedCallback<ThirdLoginRsp> {

    final AlterWxController owner;

    WxBindStatusCallback(AlterWxController owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ThirdLoginRsp thirdLoginRsp, int index) {
        if (thirdLoginRsp.isSucc()) {
            owner.loadThirdPartyList();
        } else {
            owner.startWxLogin();
        }
        // Runs after the branch on both paths.
        super.onSuccess(thirdLoginRsp, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
