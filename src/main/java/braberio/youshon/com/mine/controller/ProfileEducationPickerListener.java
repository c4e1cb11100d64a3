/*
 * Sends the education level chosen in an options picker to userPreferenceSave as a19, along with
 * the presenter's nickname, gender and user id. EducationSaveCallback updates the screen
 * afterwards. Only the first wheel's index is used, to pick an entry from the list given at
 * construction.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.OptionsPickerView;

import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.util.StringUtil;

class ProfileEducationPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final List options;
    final PersonDatePresenter owner;
    ProfileEducationPickerListener(PersonDatePresenter _owner, List _options) {
        this.owner = _owner;
        this.options = _options;
    }

    @Override
    public void onOptionsSelected(int options1, int option2, int options3) {
        // 返回的分别是三个级别的选中位置
        SystemParamsEnumEntity enumEntity = (SystemParamsEnumEntity)options.get(options1);

        HashMap<String, String> param = new HashMap<>();
        param.put("a52", owner.nickname);
        param.put("a69", owner.gender);
        param.put("a34", owner.userId);
        // A null entry or an empty value leaves a19 out, so only the three identity fields are
        // sent. The callback still gets the entry, even when it is null.
        if (enumEntity != null && !StringUtil.isEmpty(enumEntity.getEnumValue())) {
            param.put("a19", enumEntity.getEnumValue());
        }

        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave),
                2, param);
        owner.request(request, new EducationSaveCallback(this,new FastJsonParser(), enumEntity));
    }
}
