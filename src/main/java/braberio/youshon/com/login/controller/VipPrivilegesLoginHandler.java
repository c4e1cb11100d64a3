/*
 * Stores VIP privileges from a succeeded reply on the AccountLoginController path and then
 * triggers the controller's VIP status query. A rejected reply or failed call only reaches
 * ParsedCallback, so no status query is made.
 */
package braberio.youshon.com.login.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VipPrivilegesRsp;

class VipPrivilegesLoginHandler extends ParsedCallback<VipPrivilegesRsp> {
    final AccountLoginController controller;

    VipPrivilegesLoginHandler(AccountLoginController ctrl, JsonParser parser) {
        super(parser);
        this.controller = ctrl;
    }

    @Override
    public void onSuccess(VipPrivilegesRsp rsp, int id) {
        if (rsp.isSucc()) {
            UserSession.getInstance().setVipPrivileges(rsp.getBody());
            // The status query runs only after the privileges are saved, and before
            // super.onSuccess.
            controller.queryVipStatus();
        }
        super.onSuccess(rsp, id);
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        super.onError(request, e, id);
    }
}
