/*
 * Issues the two server calls behind the exchange-fee screen: submitExchange posts an exchange
 * code, and loadExchangeInfo fetches the VIP privilege data with no parameters. Results go to
 * ExchangeFeeCallback and VipPrivilegesCallback, which both receive this controller.
 */
package braberio.youshon.com.mine.controller;

import java.util.HashMap;

import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.ui.activity.ExchangeFeeActivity;

public class ExchangeFeeController extends BaseController {
    ExchangeFeeActivity activity;

    public ExchangeFeeController(ExchangeFeeActivity activity) {
        this.activity = activity;
    }

    public void submitExchange(String code) {
        HashMap<String, String> params = new HashMap<>();
        // The code is sent under a163 exactly as the caller passes it; nothing here checks it for
        // empty or null.
        params.put("a163", code);
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.exchange), 2, params), new ExchangeFeeCallback(this, new FastJsonParser()));
    }

    public void loadExchangeInfo() {
        HashMap<String, String> params = new HashMap<>();
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.extractionOfVipPrivileges), 2, params), new VipPrivilegesCallback(this, new FastJsonParser()));
    }
}
