/*
 * Stores the VIP privileges from a successful reply in the user session; a failed reply leaves the
 * session unchanged, and onError adds nothing to the parent's handling.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VipPrivilegesRsp;

class PayVipPrivilegesCallback extends ParsedCallback<VipPrivilegesRsp> {
    final PayCounterController controller;

    PayVipPrivilegesCallback(PayCounterController payCounterController, JsonParser jsonParser) {
		super(jsonParser);
		controller = payCounterController;
	}

    @Override
    public void onSuccess(VipPrivilegesRsp body, int index) {
        if (body.isSucc()) {
            // The session is updated before super.onSuccess runs, so whatever the parent does
            // already sees the new privileges.
            UserSession.getInstance().setVipPrivileges(body.getBody());
        }
        super.onSuccess(body, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
