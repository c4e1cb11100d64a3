/*
 * Turns a picked education level into a partner-condition save. It takes the entry at the selected
 * index from the list shown by showEducationPicker and sends its enum value with the nickname, sex
 * and condition id. EducationAlterCallback does the screen update.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.OptionsPickerView;

import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;

class EducationPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final List educationList;
    final ChooseFriendsConditionController owner;

    EducationPickerListener(ChooseFriendsConditionController owner, List educationList) {
        this.owner = owner;
        this.educationList = educationList;
    }

    @Override
    public void onOptionsSelected(int option1, int option2, int option3) {
        SystemParamsEnumEntity person = (SystemParamsEnumEntity) this.educationList.get(option1);
        HashMap<String, String> params = new HashMap<>();
        params.put("a52", this.owner.nickName);
        params.put("a69", this.owner.sex);
        params.put("a34", this.owner.conditionId);
        // The enum value goes under a19 only when the entry exists and the value is non-empty;
        // otherwise the save is sent without an education field.
        if (!(person == null || StringUtil.isEmpty(person.getEnumValue()))) {
            params.put("a19", person.getEnumValue());
        }
        // The callback gets the whole entry because the screen shows its name, while the request
        // carries its value.
        this.owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.partnerConditionSave), 2, params), new EducationAlterCallback(this, new FastJsonParser(), person));
    }
}
