/*
 * Turns a city chosen in the address picker into a userPreferenceSave request that resends the
 * presenter's nickname, gender and user id along with the new city and province ids. The reply
 * goes to a CitySaveCallback that carries the picked ids and name, so the screen is updated only
 * once the server accepts them.
 */
package braberio.youshon.com.mine.controller;

import java.util.HashMap;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;

class CityPickerListener implements com.pickerview.AddressPickerView.OnCityPickListener {
    final PersonDatePresenter owner;
    CityPickerListener(PersonDatePresenter _owner) {
        this.owner = _owner;
    }

    @Override
    public void onCityPicked(int cityId, String cityName, int provinceId) {
        HashMap param = new HashMap();
        param.put("a52",owner.nickname);
        param.put("a69",owner.gender);
        param.put("a34",owner.userId);
        // The ids are sent as decimal strings made by concatenation, so city 12 becomes "12".
        param.put("a9",""+cityId);
        param.put("a67",""+provinceId);
        ApiRequest request =new ApiRequest(
                ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave),2,param);
        owner.request(request,new CitySaveCallback(this,new FastJsonParser(),provinceId,cityId,cityName));
    }
}
