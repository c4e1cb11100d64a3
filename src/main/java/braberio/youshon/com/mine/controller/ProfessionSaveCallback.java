/*
 * Updates the profile screen after the server accepts a profession change sent by
 * ProfessionPickerListener. Only code 200 counts as success. In that case it shows a toast, shows
 * the entry's name in the profession label, stores the parsed value in the presenter's userInfo
 * and saves userInfo to UserSession.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class ProfessionSaveCallback extends ParsedCallback<AlterConditionRsp> {
    final SystemParamsEnumEntity entity;
    final ProfessionPickerListener owner;
    ProfessionSaveCallback(ProfessionPickerListener _owner, JsonParser parser, SystemParamsEnumEntity _entity) {
        super(parser);
        this.owner =_owner;
        this.entity = _entity;
    }

    @Override
    public void onSuccess(AlterConditionRsp baseRsp, int id) {
        if (baseRsp.getCode() == 200) {
            ToastUtil.show(owner.owner.activity,
                    owner.owner.activity.getString(MineResources.string.alter_success));
            owner.owner.activity.professionalText.setText(entity.getEnumName());
            // With a null or empty value the label still changes and userInfo is still saved, but
            // its profession field is left as it was.
            String enumValue = entity.getEnumValue();
            if (enumValue != null && !enumValue.isEmpty()) {
                owner.owner.userInfo.setProfession(Integer.parseInt(enumValue));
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
