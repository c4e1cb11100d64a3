/*
 * Stores the VIP privileges in UserSession when the privileges response succeeds.
 */
package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VipPrivilegesRsp;

class VipPrivilegesCallback extends ParsedCallback<VipPrivilegesRsp> {
    final WelcomePresenter host;

    VipPrivilegesCallback(WelcomePresenter welcomePresenter, JsonParser jsonParser) {
        super(jsonParser);
        this.host = welcomePresenter;
    }

    @Override
    public void onSuccess(VipPrivilegesRsp vipPrivilegesRsp, int i) {
        // The session is updated before the parent's onSuccess runs, so anything the parent
        // triggers already sees the new privileges. A failed response leaves the previous
        // privileges in place.
        if (vipPrivilegesRsp.isSucc()) {
            UserSession.getInstance().setVipPrivileges(vipPrivilegesRsp.getBody());
        }
        super.onSuccess(vipPrivilegesRsp, i);
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception, int i) {
        super.onError(call, exception, i);
    }
}
