/*
 * Turns a city picked in the address picker into a partner-condition save. The city and province
 * ids are sent as strings with the nickname, sex and condition id, and RegionAlterCallback updates
 * the screen once the save succeeds.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.AddressPickerView;

import java.util.HashMap;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;

class RegionPickerListener implements AddressPickerView.OnCityPickListener {
    final ChooseFriendsConditionController owner;

    RegionPickerListener(ChooseFriendsConditionController owner) {
        this.owner = owner;
    }

    @Override
    public void onCityPicked(int cityId, String cityName, int provinceId) {
        HashMap params = new HashMap<>();
        params.put("a52", this.owner.nickName);
        params.put("a69", this.owner.sex);
        params.put("a34", this.owner.conditionId);
        // a9: city, a67: province
        params.put("a9", cityId + "");
        params.put("a67", provinceId + "");
        // The ids and city name are handed to the callback, which needs the province id to look up
        // the province name for display.
        this.owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.partnerConditionSave), 2, params), new RegionAlterCallback(this, new FastJsonParser(), provinceId, cityId, cityName));
    }
}
