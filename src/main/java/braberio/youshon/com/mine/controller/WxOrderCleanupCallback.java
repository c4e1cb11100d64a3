/*
 * Handles the reply to PayCounterController.recordPayment. When the report succeeds for pay type 2
 * and AliPayManager still holds an order id, the locally stored WX order with that id for the
 * current user is deleted.
 */
package braberio.youshon.com.mine.controller;

import com.payment.lib.pay.AliPayManager;

import okhttp3.Call;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ObjectCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class WxOrderCleanupCallback extends ObjectCallback<BaseRsp> {
    final PayCounterController controller;
    final int payType;

    WxOrderCleanupCallback(PayCounterController payCounterController, JsonParser jsonParser, int payType) {
        super(jsonParser);
        controller = payCounterController;
        this.payType = payType;
    }

    @Override
    public void onSuccess(BaseRsp baseRsp, int flag) {
        // The base handler runs first, for every reply, before the success check.
        super.onSuccess(baseRsp, flag);
        if (baseRsp.isSucc()) {
            if (payType == 2) {
                // An empty order id skips the delete, so nothing is removed when no order id is
                // held.
                if (!StringUtil.isEmpty(AliPayManager.getInstance().getOrderId())) {
                    YSDaoMaster.getInstance()
                            .delWXOrderInfoByUserId(UserSession.getInstance().getUserId(), AliPayManager.getInstance().getOrderId());
                }
            }
        }
    }

    @Override
    public void onError(Call request, Exception e, int flag) {
        super.onError(request, e, flag);
    }
}
