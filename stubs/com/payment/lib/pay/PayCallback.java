// Stand-in for the pay wrapper's com.payment.lib.pay.PayCallback (billing library, not a public
// artifact; it names the app's own order entities).
package com.payment.lib.pay;

import braberio.youshon.com.daobase.db.WXOrderInfoEntity;
import braberio.youshon.com.httpclient.entity.ALIOrderInfoEntity;

public interface PayCallback {
    void onWxOrder(WXOrderInfoEntity order);

    void onAliOrder(ALIOrderInfoEntity order);

    void onSuccess(int payType, double amount, int payCode, String billId);

    void onError(int payType, double amount, int payCode, String billId, String msg);

    void onCancel(int payType, double amount, int payCode, String billId);

    void onFailure(int payType, double amount, int payCode, String billId, String msg);
}
