/*
 * Callback for a LoginController request whose reply is parsed as a plain BaseRsp. Both success
 * and error only forward to ParsedCallback, so it adds nothing beyond the parser it was built
 * with.
 */
package braberio.youshon.com.login.controller;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class LoginBaseRspHandler extends ParsedCallback<BaseRsp> {
    final LoginController controller;
    LoginBaseRspHandler(LoginController ctrl, JsonParser parser) {
        super(parser);
        this.controller = ctrl;
    }

    @Override
    public void onSuccess(BaseRsp rsp, int id) {
        super.onSuccess(rsp, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
