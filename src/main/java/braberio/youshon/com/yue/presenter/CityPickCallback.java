package braberio.youshon.com.yue.presenter;

import com.pickerview.AddressPickerView;

import java.util.HashMap;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;

class CityPickCallback implements AddressPickerView.OnCityPickListener {
    final SearchConditionPresenter presenter;

    CityPickCallback(SearchConditionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * i is sent as a9 and i2 as a67. The result callback receives them in swapped order, as
     * provinceId = i2 and cityId = i, so keep both orders in step.
     */
    @Override
    public void onCityPicked(int i, String str, int i2) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a52", this.presenter.userNickName);
        params.put("a69", this.presenter.userSex);
        params.put("a34", this.presenter.conditionId);
        params.put("a9", "" + i);
        params.put("a67", "" + i2);
        this.presenter.request(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.searchConditionSave),
                2, params), new CityResultCallback(this, new FastJsonParser(), i2, i, str));
    }
}
