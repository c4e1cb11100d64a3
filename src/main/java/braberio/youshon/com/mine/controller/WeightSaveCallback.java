/*
 * Updates the weight label and the presenter's stored profile after the server accepts a weight
 * change from WeightPickerListener. On code 200 it shows a toast, shows the picked text followed
 * by the weight unit string, parses the text as a float into userInfo and saves userInfo to
 * UserSession.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class WeightSaveCallback extends ParsedCallback<AlterConditionRsp> {
    final String value;
    final WeightPickerListener owner;
    WeightSaveCallback(WeightPickerListener _owner,JsonParser parser, String _value) {
        super(parser);
        this.owner = _owner;
        this.value = _value;
    }

    @Override
    public void onSuccess(AlterConditionRsp baseRsp, int id) {
        if (baseRsp.getCode() == 200) {
            ToastUtil.show(owner.owner.activity,
                    owner.owner.activity.getString(MineResources.string.alter_success));
            // A picked value of "60" is shown as "60" followed directly by the unit suffix, and
            // setWeight receives 60.0.
            String weight = value + owner.owner.activity.getResources().
                    getString(MineResources.string.weight_company);
            owner.owner.activity.weightText.setText(weight);
            owner.owner.userInfo.setWeight(Float.parseFloat(value));
            UserSession.getInstance().setUserInfo(owner.owner.userInfo);
        }

        super.onSuccess(baseRsp, id);

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
