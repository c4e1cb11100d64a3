/*
 * Turns the pay-method response for PayCounterController into PayMode entries. It marks the first
 * entry checked and binds the entries to the counter's payTypeList through a new PayModeAdapter.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.util.AppUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.PayMode;
import braberio.youshon.com.httpclient.responseentity.PayCounterRsp;
import braberio.youshon.com.mine.ui.adapter.PayModeAdapter;

class PayModeCallback extends ParsedCallback<PayCounterRsp> {
    final PayCounterController controller;

    PayModeCallback(PayCounterController payCounterController, JsonParser jsonParser) {
		super(jsonParser);
		controller = payCounterController;
	}

    @Override
    public void onSuccess(PayCounterRsp body, int index) {
        if (body.isSucc()) {
            // The body is a comma-separated list of mode ids, and an empty body falls back to "1";
            // "1,2" yields two tokens. Each token must be a plain integer, because
            // Integer.parseInt throws on anything else, spaces included.
            String payMethods = StringUtil.isEmpty(body.getBody()) ? "1" : body.getBody();
            String[] payModes = payMethods.split(",");
            if (null == controller.payModes) {
                controller.payModes = new ArrayList<PayMode>();
            }
            for (String mode : payModes) {
                PayMode payMode = new PayMode();
                payMode.setPay_mode(Integer.parseInt(mode));
                // Only ids 1 and 2 become entries. Id 2 is added only when the app's package name
                // equals the hard-coded one, and other ids are parsed but dropped.
                if (mode.equals("1")) {
                    payMode.setPay_Name("支付宝支付");
                    controller.payModes.add(payMode);
                } else if (mode.equals("2")) {
                    if ("com.yue.braberio".equals(AppUtil.getPackageName(controller.counterActivity))) {
                        payMode.setPay_Name("微信支付");
                        controller.payModes.add(payMode);
                    }
                }
            }
            // Checking the first entry gives submitPayment a default mode.
            if (null != controller.payModes && controller.payModes.size() > 0) {
                controller.payModes.get(0).setIs_check(true);
            }

            controller.payModeAdapter = new PayModeAdapter(controller.counterActivity, controller.payModes);
            controller.counterActivity.payTypeList.setAdapter(controller.payModeAdapter);
        }
        super.onSuccess(body, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
