/*
 * Updates the height label and the presenter's stored profile after the server accepts a height
 * change made through HeightPickListener. On code 200 it shows a toast and displays the picked
 * text followed by the height unit string. It then parses that text as a float into userInfo and
 * saves userInfo to UserSession.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class HeightSaveCallback extends ParsedCallback<AlterConditionRsp> {
    final String value;
    final HeightPickListener owner;
    HeightSaveCallback(HeightPickListener _owner, JsonParser parser, String _value) {
        super(parser);
        this.owner = _owner;
        this.value = _value;
    }

    @Override
    public void onSuccess(AlterConditionRsp baseRsp, int id) {
        if (baseRsp.getCode() == 200) {
            ToastUtil.show(owner.presenter.activity,
                    owner.presenter.activity.getString(MineResources.string.alter_success));
            // For a picked value of "170", the label shows "170" followed directly by the resource
            // suffix with no space between, and setHeight receives 170.0.
            String height = value + owner.presenter.activity.getResources().
                    getString(MineResources.string.height_company);
            owner.presenter.activity.heightText.setText(height);
            owner.presenter.userInfo.setHeight(Float.parseFloat(value));
            UserSession.getInstance().setUserInfo(owner.presenter.userInfo);
        }

        super.onSuccess(baseRsp, id);

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
