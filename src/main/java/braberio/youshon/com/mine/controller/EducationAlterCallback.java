/*
 * Handles the reply to an education save from EducationPickerListener. On code 200 it shows a
 * success toast, sets the education text to the picked entry's name, and stores the returned
 * record id as conditionId for later saves. The response is then passed to the base class.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.R;

class EducationAlterCallback extends ParsedCallback<AlterConditionRsp> {
    /**
     * The list entry that was picked, kept so its display name can be shown once the save
     * succeeds.
     */
    final SystemParamsEnumEntity education;
    final EducationPickerListener owner;

    EducationAlterCallback(EducationPickerListener owner, JsonParser parser, SystemParamsEnumEntity education) {
        super(parser);
        this.owner = owner;
        this.education = education;
    }

    @Override
    public void onSuccess(AlterConditionRsp response, int id) {
        if (response.getCode() == 200) {
            ToastUtil.show(this.owner.owner.activity, this.owner.owner.activity.getString(R.string.alter_success));
            this.owner.owner.activity.educationText.setText(this.education.getEnumName());
            this.owner.owner.conditionId = response.getBody().id + "";
        }
        super.onSuccess(response, id);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
