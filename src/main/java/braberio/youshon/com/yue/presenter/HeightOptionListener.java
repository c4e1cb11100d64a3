/*
 * Turns a height picked in an options picker into a search-condition save, like AgeOptionListener
 * but with a mapping that depends on sex. When the presenter's userSex is "2" the picked label is
 * compared with the boy minimum and maximum labels, otherwise with the girl ones; a match is
 * replaced by its paired resource value and anything else is sent as picked. The result goes into
 * pendingHeight and parameter a33, and HeightUpdateCallback finishes the update.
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

class HeightOptionListener implements OptionsPickerView.OnOptionsSelectListener {

    final SearchConditionPresenter owner;
    final ArrayList options;

    HeightOptionListener(SearchConditionPresenter owner, ArrayList options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onOptionsSelected(int i, int i1, int i2) {
        // Only the first column index is used.
        String selectedValue = (String) options.get(i);
        HashMap<String, String> heightParams = new HashMap<>();
        heightParams.put("a52", owner.userNickName);
        heightParams.put("a69", owner.userSex);
        heightParams.put("a34", owner.conditionId);
        // Example: with userSex "2", picking the text of boy_max_height_default stores
        // boy_height_xvalue; with any other userSex only the girl labels are checked, so that same
        // text is mapped only if it also equals a girl label.
        if (owner.userSex.equals("2")) {
            if (selectedValue.equals(owner.activity.getResources().getString(StringRes.boy_min_height_default))) {
                owner.pendingHeight = owner.activity.getResources().getString(StringRes.boy_height_value);
            } else if (selectedValue.equals(owner.activity.getResources().getString(StringRes.boy_max_height_default))) {
                owner.pendingHeight = owner.activity.getResources().getString(StringRes.boy_height_xvalue);
            } else {
                owner.pendingHeight = selectedValue;
            }
        } else {
            if (selectedValue.equals(owner.activity.getResources().getString(StringRes.girl_min_height_default))) {
                owner.pendingHeight = owner.activity.getResources().getString(StringRes.girl_height_value);
            } else if (selectedValue.equals(owner.activity.getResources().getString(StringRes.girl_max_height_default))) {
                owner.pendingHeight = owner.activity.getResources().getString(StringRes.girl_height_xvalue);
            } else {
                owner.pendingHeight = selectedValue;
            }
        }
        // The value sent is kept in pendingHeight on the presenter. The callback reads it when the
        // response arrives, not at send time.
        heightParams.put("a33", owner.pendingHeight);
        owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.searchConditionSave), 2, heightParams),
                new HeightUpdateCallback(this, new FastJsonParser()));
    }
}
