/*
 * Sends a search-condition save for a marriage-status enum picked in an options picker, under
 * parameter a46. Nickname, sex and condition id are copied from the shared
 * SearchConditionPresenter, and the picked entity travels with MarriageUpdateCallback so the reply
 * can show its name and store its value.
 */
package braberio.youshon.com.yue.presenter;

import com.pickerview.OptionsPickerView;

import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;

class MarriageOptionListener implements OptionsPickerView.OnOptionsSelectListener {

    final SearchConditionPresenter owner;
    final List options;

    MarriageOptionListener(SearchConditionPresenter owner, List options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onOptionsSelected(int i, int i1, int i2) {
        // Only the first column index matters; the list must hold SystemParamsEnumEntity or this
        // cast throws.
        SystemParamsEnumEntity selectedEnum = (SystemParamsEnumEntity) options.get(i);
        HashMap<String, String> marriageParams = new HashMap<>();
        marriageParams.put("a52", owner.userNickName);
        marriageParams.put("a69", owner.userSex);
        marriageParams.put("a34", owner.conditionId);
        // Without a non-empty enum value the request still goes out, just without a46.
        if (selectedEnum != null && !StringUtil.isEmpty(selectedEnum.getEnumValue())) {
            marriageParams.put("a46", selectedEnum.getEnumValue());
        }
        owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.searchConditionSave), 2, marriageParams),
                new MarriageUpdateCallback(this, new FastJsonParser(), selectedEnum));
    }
}
