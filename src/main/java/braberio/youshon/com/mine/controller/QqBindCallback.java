/*
 * Handles the response to bindQqWithInfo. On success it marks the state text as bound and calls
 * queryUserInfo so the session's third-party list, and with it hasQqBinding, includes the new
 * link.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.ThirdLoginRsp;

class QqBindCallback extends ParsedCallback<ThirdLoginRsp> {

    final AlterQqController owner;

    QqBindCallback(AlterQqController owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ThirdLoginRsp thirdLoginRsp, int index) {
        if (thirdLoginRsp.isSucc()) {
            owner.activity.qqStateText.setText("已绑定");
            owner.queryUserInfo();
        }
        // Runs after the branch, also for a failed response.
        super.onSuccess(thirdLoginRsp, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
