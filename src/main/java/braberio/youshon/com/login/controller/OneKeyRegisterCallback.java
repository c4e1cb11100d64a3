/*
 * Receives the parsed BaseRsp of a registration request made for RegisterController. Success and
 * error handling both pass straight to ParsedCallback with nothing added, and the controller
 * reference is stored but not read here.
 */
package braberio.youshon.com.login.controller;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

/**
 * The callback to handle registration.
 *
 */
class OneKeyRegisterCallback extends ParsedCallback<BaseRsp> {

    final RegisterController controller;

    OneKeyRegisterCallback(RegisterController controller, JsonParser parser) {
        super(parser);
        this.controller = controller;
    }

    @Override
    public void onSuccess(BaseRsp response, int id) {
        super.onSuccess(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
