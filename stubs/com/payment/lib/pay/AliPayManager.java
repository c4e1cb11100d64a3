// Stand-in for the pay wrapper's com.payment.lib.pay.AliPayManager (billing library, not a public
// artifact): nothing is ever paid; each pay gets a fresh order id and ends in onFailure on the main thread.
package com.payment.lib.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AliPayManager {
    private static final AliPayManager INSTANCE = new AliPayManager();
    private String orderId;

    public static AliPayManager getInstance() {
        return INSTANCE;
    }

    /** The id of the latest order; null before the first pay. */
    public String getOrderId() {
        return orderId;
    }

    public void pay(Activity activity, final int payType, final double price, final int payCode, final PayCallback callback) {
        final String id = UUID.randomUUID().toString().replace("-", "");
        orderId = id;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(payType, price, payCode, id, "支付不可用");
            }
        });
    }
}
