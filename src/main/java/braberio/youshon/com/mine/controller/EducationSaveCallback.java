/*
 * Updates the profile screen after the server accepts an education change sent by
 * ProfileEducationPickerListener. A code of 200 is the only success case. It shows a toast, puts
 * the entry's name in the education label, stores the parsed value as the education level in the
 * presenter's userInfo, then saves userInfo to UserSession.
 */
package braberio.youshon.com.mine.controller;

import android.text.TextUtils;
import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class EducationSaveCallback extends ParsedCallback<AlterConditionRsp> {
    final SystemParamsEnumEntity entity;
    final ProfileEducationPickerListener owner;
    EducationSaveCallback(ProfileEducationPickerListener _owner, JsonParser parser, SystemParamsEnumEntity _entity) {
        super(parser);
        this.owner = _owner;
        this.entity = _entity;
    }

    @Override
    public void onSuccess(AlterConditionRsp baseRsp, int id) {
        // The check is on the numeric code rather than isSucc. Any other code leaves the label and
        // the session unchanged, and the base class handler runs either way.
        if (baseRsp.getCode() == 200) {
            ToastUtil.show(owner.owner.activity,
                    owner.owner.activity.getString(MineResources.string.alter_success));
            owner.owner.activity.educationText.setText(entity.getEnumName());
            // A non-empty entry value must be integer text for this parse.
            if (!TextUtils.isEmpty(entity.getEnumValue())) {
                owner.owner.userInfo.setEducationLevel(Integer.parseInt(entity.getEnumValue()));
            }
            UserSession.getInstance().setUserInfo(owner.owner.userInfo);
        }

        super.onSuccess(baseRsp, id);

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
