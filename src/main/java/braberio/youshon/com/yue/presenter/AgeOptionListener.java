/*
 * Turns an age picked in an options picker into a save request for the search condition. The
 * picked label is compared with three resource labels and replaced by the resource value paired
 * with the one it matches; any other label is sent unchanged. The chosen value is parked on the
 * shared SearchConditionPresenter so AgeUpdateCallback can show and cache it once the server
 * answers.
 */
package braberio.youshon.com.yue.presenter;

import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.yue.AppResourceIds.StringRes;

class AgeOptionListener implements OptionsPickerView.OnOptionsSelectListener {

    final SearchConditionPresenter owner;
    final ArrayList options;

    AgeOptionListener(SearchConditionPresenter owner, ArrayList options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onOptionsSelected(int i, int i1, int i2) {
        // Only the first column index is used, and the list must hold Strings or this cast throws
        // ClassCastException.
        String selectedValue = (String) options.get(i);
        HashMap<String, String> ageParams = new HashMap<>();
        ageParams.put("a52", owner.userNickName);
        ageParams.put("a69", owner.userSex);
        // The age, height, income and marriage callbacks each rewrite conditionId with the id the
        // server returns.
        ageParams.put("a34", owner.conditionId);
        if (selectedValue.equals(owner.activity.getResources().getString(StringRes.min_age_default))) {
            owner.pendingAge = owner.activity.getResources().getString(StringRes.min_age);
        } else if (selectedValue.equals(owner.activity.getResources().getString(StringRes.girl_max_age_default))) {
            owner.pendingAge = owner.activity.getResources().getString(StringRes.girl_max_age);
        } else if (selectedValue.equals(owner.activity.getResources().getString(StringRes.boy_max_age_default))) {
            owner.pendingAge = owner.activity.getResources().getString(StringRes.boy_max_age);
        } else {
            owner.pendingAge = selectedValue;
        }
        // The value sent is kept in pendingAge on the presenter. The callback reads it when the
        // response arrives, not at send time.
        ageParams.put("a1", owner.pendingAge);
        owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.searchConditionSave), 2, ageParams),
                new AgeUpdateCallback(this, new FastJsonParser()));
    }
}
