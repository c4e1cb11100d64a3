/*
 * Handles the response to bindQqWithToken, the change of an existing QQ link. On success it only
 * calls queryUserInfo to reload the profile; the state text is not touched because a link already
 * existed.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.ThirdLoginRsp;

class QqBindStatusCallback extends ParsedCallback<ThirdLoginRsp> {

    final AlterQqController owner;

    QqBindStatusCallback(AlterQqController owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ThirdLoginRsp thirdLoginRsp, int index) {
        if (thirdLoginRsp.isSucc()) {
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
