/*
 * Turns a height picked in the options picker into a partner-condition save. It maps the chosen
 * label to a stored value, records that on the controller, and sends it under a33 with the
 * nickname, sex and condition id. HeightAlterCallback then updates the screen.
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

class HeightPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final ChooseFriendsConditionController owner;
    /**
     * The list showHeightPicker filled the picker with, so option1 indexes into it.
     */
    final ArrayList heights;

    HeightPickerListener(ChooseFriendsConditionController owner, ArrayList heights) {
        this.owner = owner;
        this.heights = heights;
    }

    @Override
    public void onOptionsSelected(int option1, int option2, int option3) {
        String height = (String) this.heights.get(option1);
        HashMap<String, String> params = new HashMap<>();
        params.put("a52", this.owner.nickName);
        params.put("a69", this.owner.sex);
        params.put("a34", this.owner.conditionId);
        // Sex "2" maps the boy min and max labels to boy_height_value and boy_height_xvalue. Any
        // other sex maps the girl labels to girl_height_value and girl_height_xvalue;
        // showHeightPicker offers the girl list for sex "1". Other labels are stored unchanged,
        // and ChooseConditionCallback maps all four values back when loading.
        if (this.owner.sex.equals("2")) {
            if (height.equals(this.owner.activity.getResources().getString(R.string.boy_min_height_default))) {
            	this.owner.height = this.owner.activity.getResources().getString(R.string.boy_height_value);
            } else if (height.equals(this.owner.activity.getResources().getString(R.string.boy_max_height_default))) {
            	this.owner.height = this.owner.activity.getResources().getString(R.string.boy_height_xvalue);
            } else {
            	this.owner.height = height;
            }
        } else if (height.equals(this.owner.activity.getResources().getString(R.string.girl_min_height_default))) {
        	this.owner.height = this.owner.activity.getResources().getString(R.string.girl_height_value);
        } else if (height.equals(this.owner.activity.getResources().getString(R.string.girl_max_height_default))) {
        	this.owner.height = this.owner.activity.getResources().getString(R.string.girl_height_xvalue);
        } else {
        	this.owner.height = height;
        }
        params.put("a33", this.owner.height);
        // The callback receives the raw label, since it shows the max labels as they are.
        this.owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.partnerConditionSave), 2, params), new HeightAlterCallback(this, new FastJsonParser(), height));
    }
}
