/*
 * Handles the reply to an income save from IncomePickerListener. On code 200 it shows a success
 * toast, shows the range as min-max plus the income_company suffix, and stores the returned record
 * id as conditionId for later saves. The response then goes to the base class.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.R;

class IncomeAlterCallback extends ParsedCallback<AlterConditionRsp> {
    final String maxIncome;
    final String minIncome;
    final IncomePickerListener owner;

    IncomeAlterCallback(IncomePickerListener owner, JsonParser parser, String minIncome, String maxIncome) {
        super(parser);
        this.owner = owner;
        this.minIncome = minIncome;
        this.maxIncome = maxIncome;
    }

    @Override
    public void onSuccess(AlterConditionRsp response, int id) {
        if (response.getCode() == 200) {
            ToastUtil.show(this.owner.owner.activity, this.owner.owner.activity.getString(R.string.alter_success));
            // Built from the two picked strings rather than from the server reply, so it matches
            // the a85 value that was sent.
            this.owner.owner.activity.incomeText.setText(this.minIncome + "-" + this.maxIncome + this.owner.owner.activity.getResources().getString(R.string.income_company));
            this.owner.owner.conditionId = response.getBody().id + "";
        }
        super.onSuccess(response, id);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
