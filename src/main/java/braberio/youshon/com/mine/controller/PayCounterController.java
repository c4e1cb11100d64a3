/*
 * Runs the pay counter screen. loadOrderInfo reads price, product code and discount from the
 * launching Intent, shows the amount on the pay button, then requests the allowed pay modes, which
 * PayModeCallback turns into payModes. submitPayment hands the checked mode and price to
 * AliPayManager with a PayResultCallback, which reports each outcome back through recordPayment.
 * Price and wxOrder are shared with those callbacks through package-private fields.
 */
package braberio.youshon.com.mine.controller;

import android.app.Activity;

import com.payment.lib.pay.AliPayManager;
import com.payment.lib.util.AliPayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.daobase.db.WXOrderInfoEntity;
import braberio.youshon.com.framework.helper.DeviceParams;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.entity.PayMode;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.PayCounterActivity;
import braberio.youshon.com.mine.ui.adapter.PayModeAdapter;

public class PayCounterController extends BaseController {
    /**
     * Filled by PayModeCallback, which checks the first entry; submitPayment takes the first entry
     * whose is_check is true.
     */
    public List<PayMode> payModes;
    PayCounterActivity counterActivity;
    PayModeAdapter payModeAdapter;
    private String payType;
    WXOrderInfoEntity wxOrder;
    double price;
    private int payCode;
    private double discount;
    /**
     * Static, so the last computed amount text is shared by every instance of this controller.
     */
    private static String payAmountText;

    public PayCounterController(PayCounterActivity counterActivity) {
        this.counterActivity = counterActivity;
    }

    public void loadOrderInfo() {
        // Without an Intent the three fields keep their default of 0, so the undiscounted branch
        // formats a price of 0.
        if (counterActivity.getIntent() != null) {
            price = counterActivity.getIntent().getDoubleExtra("PAY_COUNTER_PRICE", 0);
            payCode = counterActivity.getIntent().getIntExtra("PAY_COUNTER_CODE", 0);
            discount = counterActivity.getIntent().getDoubleExtra("PAY_COUNTER_DISCOUNT", 0);
        }
        // A positive discount is read on a ten-point scale: it is divided by 10.0, multiplied by
        // the price and rounded to two places, so price 30 with discount 8 shows 30 × 0.8 = 24. A
        // discount of 0 or less shows the formatted price unchanged.
        if (discount > 0) {
            payAmountText = AliPayUtils.round(AliPayUtils.mul(price, AliPayUtils.div(discount, 10.0, 2)), 2) + "";
        } else {
            payAmountText = AliPayUtils.format(price) + "";
        }
        counterActivity.payButton.setText(counterActivity.getResources().getString(MineResources.string.pay_btn_text) + payAmountText + "元");
        loadPayModes();
    }

    public void loadPayModes() {
        HashMap<String, String> parmas = new HashMap<>();
        ApiRequest request = new ApiRequest(
                ConfigManager.getInstance().getServiceUrl(ServiceNames.payMethod), 2, parmas);
        sendRequest(request, new PayModeCallback(this, new FastJsonParser()));
    }

    public void submitPayment() {
        LoadingManager.showEmptyLoading(counterActivity);
        // PayResultCallback dismisses the loading shown above on each pay outcome it receives.
        if (payModes != null && payModes.size() != 0) {
            PayMode ckPayMode = null;
            for (PayMode payMode : payModes) {
                if (payMode != null && payMode.is_check()) {
                    ckPayMode = payMode;
                    break;
                }
            }

            if (ckPayMode != null) {
                // The mode id is kept as a String. parseInt turns it back into an int for
                // AliPayManager, and the string also picks the analytics event: 1 logs ZFBPay, 2
                // logs WXPay.
                payType = ckPayMode.getPay_mode() + "";
                AliPayManager.getInstance()
                        .pay(counterActivity, Integer.parseInt(payType), price, payCode, new PayResultCallback(this));
                if (payType.equals("1")) {
                    MobclickAgent.onEvent(counterActivity, "ZFBPay");
                } else if (payType.equals("2")) {
                    MobclickAgent.onEvent(counterActivity, "WXPay");
                } else {
                    ToastUtil.show(counterActivity, "请选择一种支付方式");
                }
            }
        }
    }
    
    /**
     * Reports a pay outcome to the staticPay service with the status chosen by PayResultCallback
     * (1 success, 2 error or failure, 4 cancel). userType is 1 when a registration time is stored
     * and less than 86,400,000 ms (24 h) have passed: registering 3 h ago gives 10,800,000 <
     * 86,400,000. A missing time (-1) or an older one gives 2. The reply goes to
     * WxOrderCleanupCallback with the same payType.
     */
    public void recordPayment(Activity activity, final int payType, float price, final int status, final int goodCode, String orderNum) {
        long sp = SharedPrefs.getLong("user_regist_time", -1L);
        long cur = new Date().getTime();
        HashMap<String, String> params = DeviceParams.copyDeviceParams(activity);

        if (sp != -1L && cur - sp < 24 * 60 * 60 * 1000) {
            params.put("userType", "1");
        } else {
            params.put("userType", "2");
        }
        params.put("orderNum", orderNum);
        params.put("payType", payType + "");
        params.put("price", price + "");
        params.put("status", status + "");
        params.put("goodCode", goodCode + "");
        ApiRequest request = new ApiRequest(
                ConfigManager.getInstance().getServiceUrl(ServiceNames.staticPay), 2, params, true);

        sendRequest(request, new WxOrderCleanupCallback(this, new FastJsonParser(), payType));
    }

    /**
     * Called by PayResultCallback after a successful payment.
     */
    public void loadPayConfig() {
        HashMap<String, String> parmas = new HashMap<>();
        ApiRequest request = new ApiRequest(
                ConfigManager.getInstance().getServiceUrl(ServiceNames.extractionOfVipPrivileges),
                2, parmas);
        sendRequest(request, new PayVipPrivilegesCallback(this, new FastJsonParser()));
    }
}
