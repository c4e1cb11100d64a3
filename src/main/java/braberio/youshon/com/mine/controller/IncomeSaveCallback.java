/*
 * Applies a saved income range to the profile screen once the server replies with code 200. It
 * shows a success toast, writes the range into the income label, parses both bounds as integers
 * into the presenter's userInfo and stores userInfo back in UserSession. Other codes change
 * nothing before the base class runs.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

/**
 * Reply handler for an income save. _value is the minimum and maxValue the maximum, as passed by
 * ProfileIncomePickerListener.
 */
class IncomeSaveCallback extends ParsedCallback<AlterConditionRsp> {
    final String minValue;
    final String maxValue;
    final ProfileIncomePickerListener owner;
    IncomeSaveCallback(ProfileIncomePickerListener _owner, JsonParser parser, String _value,String maxValue) {
        super(parser);
        this.owner = _owner;
        this.minValue = _value;
        this.maxValue = maxValue;
    }

    @Override
    public void onSuccess(AlterConditionRsp baseRsp, int id) {
        if (baseRsp.getCode() == 200) {
            ToastUtil.show(owner.owner.activity,
                    owner.owner.activity.getString(MineResources.string.alter_success));
            // A minimum of "3000" and a maximum of "5000" give "3000-5000" followed by the income
            // unit string.
            String income = minValue + "-" + maxValue +
                    owner.owner.activity.getResources().getString(MineResources.string.income_company);
            owner.owner.activity.incomeText.setText(income);
            // Both strings were already parsed as integers by ProfileIncomePickerListener before
            // the request was sent, which also rejected any range whose minimum exceeds its
            // maximum.
            owner.owner.userInfo.setWageMin(Integer.parseInt(minValue));
            owner.owner.userInfo.setWageMax(Integer.parseInt(maxValue));
            UserSession.getInstance().setUserInfo(owner.owner.userInfo);
        }

        super.onSuccess(baseRsp, id);

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
