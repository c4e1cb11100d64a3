/*
 * Turns a pick in the address picker into a save of city and province on the current search
 * condition. They go out with the presenter's nickname, sex and condition id, and
 * CityResultCallback receives the pick to update the screen and cache.
 */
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
     * cityId is sent as a9 and provinceId as a67. The result callback takes the province first,
     * so keep both orders in step.
     */
    @Override
    public void onCityPicked(int cityId, String cityName, int provinceId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a52", this.presenter.userNickName);
        params.put("a69", this.presenter.userSex);
        // a34 ties the change to the condition already saved; it holds whatever the last
        // successful save wrote into conditionId.
        params.put("a34", this.presenter.conditionId);
        params.put("a9", "" + cityId);
        params.put("a67", "" + provinceId);
        this.presenter.request(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.searchConditionSave),
                2, params), new CityResultCallback(this, new FastJsonParser(), provinceId, cityId, cityName));
    }
}
