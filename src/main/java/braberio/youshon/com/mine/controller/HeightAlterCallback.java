/*
 * Handles the reply to a height save from HeightPickerListener. On code 200 it shows a success
 * toast, writes the height text, and stores the returned record id as conditionId. The response
 * then goes to the base class.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.R;

class HeightAlterCallback extends ParsedCallback<AlterConditionRsp> {
    /**
     * The picker label as chosen, before HeightPickerListener mapped it to the stored value.
     */
    final String height;
    final HeightPickerListener owner;

    HeightAlterCallback(HeightPickerListener owner, JsonParser parser, String height) {
        super(parser);
        this.owner = owner;
        this.height = height;
    }

    @Override
    public void onSuccess(AlterConditionRsp response, int id) {
        if (response.getCode() == 200) {
            ToastUtil.show(this.owner.owner.activity, this.owner.owner.activity.getString(R.string.alter_success));
            // Either max label is shown as is. Any other pick shows owner.height, the stored
            // value, with the height_company suffix, so a min label shows its mapped value
            // (boy_height_value or girl_height_value) plus the suffix.
            if (this.height.equals(this.owner.owner.activity.getResources().getString(R.string.boy_max_height_default)) || this.height.equals(this.owner.owner.activity.getResources().getString(R.string.girl_max_height_default))) {
            	this.owner.owner.activity.heightText.setText(this.height);
            } else {
            	this.owner.owner.activity.heightText.setText(this.owner.owner.height + this.owner.owner.activity.getResources().getString(R.string.height_company));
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
