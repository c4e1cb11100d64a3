/*
 * Stores VIP privileges from a succeeded reply on the LoginController path and then asks the
 * controller for VIP status, so the status query follows the privileges request. A rejected reply
 * or failed call ends the chain without a status query.
 */
package braberio.youshon.com.login.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VipPrivilegesRsp;

class VipPrivilegesFinishHandler extends ParsedCallback<VipPrivilegesRsp> {
    final LoginController controller;

    VipPrivilegesFinishHandler(LoginController controller, JsonParser parser) {
        super(parser);
        this.controller = controller;
    }

    @Override
    public void onSuccess(VipPrivilegesRsp privilegesRsp, int id) {
        if (privilegesRsp.isSucc()) {
            UserSession.getInstance().setVipPrivileges(privilegesRsp.getBody());
            // Reached only after the privileges are stored.
            controller.queryVipStatus();
        }
        super.onSuccess(privilegesRsp, id);
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        super.onError(request, e, id);
    }
}
