/*
 * Stores the VIP privileges from a successful response in UserSession, where
 * PersonPresenter.showVipExpiry reads the end time of the type-1 entry; nothing on screen is
 * updated here. The base onSuccess also runs for failures.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VipPrivilegesRsp;

class VipPrivilegesCallback extends ParsedCallback<VipPrivilegesRsp> {
    final ExchangeFeeController view;
    VipPrivilegesCallback(ExchangeFeeController view, JsonParser parser) {
        super(parser);
        this.view = view;
    }

    @Override
    public void onSuccess(VipPrivilegesRsp response, int id) {
        if(response.isSucc()){
            UserSession.getInstance().setVipPrivileges(response.getBody());
        }
        super.onSuccess(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
