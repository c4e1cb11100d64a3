/*
 * Turns a two-column income pick into a partner-condition save after checking that the range is in
 * order. The range is sent under a85 with the nickname, sex and condition id, and
 * IncomePickerListener hands the screen update to IncomeAlterCallback.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.R;

class IncomePickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final ChooseFriendsConditionController owner;
    final ArrayList incomes;

    IncomePickerListener(ChooseFriendsConditionController owner, ArrayList incomes) {
        this.owner = owner;
        this.incomes = incomes;
    }

    @Override
    public void onOptionsSelected(int option1, int option2, int option3) {
        // Both columns were filled from the same list, so each index maps into it.
        String minIncome = (String) this.incomes.get(option1);
        String maxIncome = (String) this.incomes.get(option2);
        // Both values are parsed as ints, and equal values pass. Picking 5000 then 3000 fails the
        // check, so no request is sent and only the income_err toast appears.
        if (Integer.parseInt(minIncome) <= Integer.parseInt(maxIncome)) {
            HashMap params = new HashMap<>();
            params.put("a52", this.owner.nickName);
            params.put("a69", this.owner.sex);
            params.put("a34", this.owner.conditionId);
            params.put("a85", minIncome + "-" + maxIncome);
            this.owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.partnerConditionSave), 2, params), new IncomeAlterCallback(this, new FastJsonParser(), minIncome, maxIncome));
            return;
        }
        ToastUtil.show(this.owner.activity, this.owner.activity.getResources().getString(R.string.income_err));
    }
}
