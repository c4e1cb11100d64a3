/*
 * Handles the server's reply to an age save started by AgePickerListener. On code 200 it shows a
 * success toast, writes the age text, and stores the returned record id as the controller's
 * conditionId so later saves carry it under a34. It reaches the screen through owner.owner, the
 * ChooseFriendsConditionController.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.R;

class AgeAlterCallback extends ParsedCallback<AlterConditionRsp> {
    /**
     * The picker label as chosen, before AgePickerListener mapped it to the stored value.
     */
    final String age;
    final AgePickerListener owner;

    AgeAlterCallback(AgePickerListener owner, JsonParser parser, String age) {
        super(parser);
        this.owner = owner;
        this.age = age;
    }

    @Override
    public void onSuccess(AlterConditionRsp response, int id) {
        if (response.getCode() == 200) {
            ToastUtil.show(this.owner.owner.activity, this.owner.owner.activity.getString(R.string.alter_success));
            // The chosen label is shown as is in two cases: sex is "1" and the label equals
            // girl_max_age_default, or sex is "2" and it equals boy_max_age_default. Every other
            // case shows owner.age, the mapped value, followed by the age_company suffix.
            if (this.owner.owner.sex.equals("1") && this.age.equals(this.owner.owner.activity.getResources().getString(R.string.girl_max_age_default))) {
            	this.owner.owner.activity.ageText.setText(this.age);
            } else if (!this.owner.owner.sex.equals("2") || !this.age.equals(this.owner.owner.activity.getResources().getString(R.string.boy_max_age_default))) {
            	this.owner.owner.activity.ageText.setText(this.owner.owner.age + this.owner.owner.activity.getResources().getString(R.string.age_company));
            } else {
            	this.owner.owner.activity.ageText.setText(this.age);
            }
            this.owner.owner.conditionId = response.getBody().id + "";
        }
        super.onSuccess(response, id);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
