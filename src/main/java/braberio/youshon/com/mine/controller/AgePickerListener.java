/*
 * Turns an age picked in the options picker into a partner-condition save. It maps the chosen
 * label to a stored value, records that value on the controller, and sends it with the nickname,
 * sex and condition id. AgeAlterCallback then updates the screen.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.R;

/**
 * 寻友年龄选择监听
 */
class AgePickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final ChooseFriendsConditionController owner;
    /**
     * The same list the picker was filled with in showAgePicker, so option1 indexes straight into
     * it.
     */
    final ArrayList ages;

    AgePickerListener(ChooseFriendsConditionController owner, ArrayList ages) {
        this.owner = owner;
        this.ages = ages;
    }

    @Override
    public void onOptionsSelected(int option1, int option2, int option3) {
        String age = (String) this.ages.get(option1);
        HashMap<String, String> params = new HashMap<>();
        params.put("a52", this.owner.nickName);
        params.put("a69", this.owner.sex);
        params.put("a34", this.owner.conditionId);
        // Three labels are mapped to stored values: min_age_default, girl_max_age_default and
        // boy_max_age_default become min_age, girl_max_age and boy_max_age. Any other label is
        // stored unchanged, and ChooseConditionCallback maps these values back when loading.
        if (age.equals(this.owner.activity.getResources().getString(R.string.min_age_default))) {
        	this.owner.age = this.owner.activity.getResources().getString(R.string.min_age);
        } else if (age.equals(this.owner.activity.getResources().getString(R.string.girl_max_age_default))) {
        	this.owner.age = this.owner.activity.getResources().getString(R.string.girl_max_age);
        } else if (age.equals(this.owner.activity.getResources().getString(R.string.boy_max_age_default))) {
        	this.owner.age = this.owner.activity.getResources().getString(R.string.boy_max_age);
        } else {
        	this.owner.age = age;
        }
        params.put("a1", this.owner.age);
        // The callback gets the raw label rather than owner.age, because it shows the label itself
        // for the max cases.
        this.owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.partnerConditionSave), 2, params), new AgeAlterCallback(this, new FastJsonParser(), age));
    }
}
