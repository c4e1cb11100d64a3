/*
 * Checks and saves an income range picked in a two-column options picker. Both column indexes look
 * up the same options list, giving a minimum and a maximum. A valid range is sent as "min-max"
 * under a85, with IncomeUpdateCallback carrying both strings to the reply, while an inverted range
 * only shows an error toast.
 */
package braberio.youshon.com.yue.presenter;

import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.yue.AppResourceIds.StringRes;

class IncomeOptionListener implements OptionsPickerView.OnOptionsSelectListener {

    final SearchConditionPresenter owner;
    final ArrayList options;

    IncomeOptionListener(SearchConditionPresenter owner, ArrayList options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onOptionsSelected(int i, int i1, int i2) {
        String min = (String) options.get(i);
        String max = (String) options.get(i1);
        // Compared as integers, not strings: "900" and "1000" pass because 900 <= 1000, equal
        // values pass too, and a non-numeric entry throws NumberFormatException.
        if (Integer.parseInt(min) <= Integer.parseInt(max)) {
            HashMap<String, String> incomeParams = new HashMap<>();
            incomeParams.put("a52", owner.userNickName);
            incomeParams.put("a69", owner.userSex);
            incomeParams.put("a34", owner.conditionId);
            incomeParams.put("a85", min + "-" + max);
            owner.sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.searchConditionSave), 2, incomeParams),
                    new IncomeUpdateCallback(this, new FastJsonParser(), min, max));
        } else {
            ToastUtil.show(owner.activity, owner.activity.getResources().getString(StringRes.income_err));
        }
    }
}
