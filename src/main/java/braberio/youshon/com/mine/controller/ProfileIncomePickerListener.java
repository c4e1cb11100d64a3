/*
 * Turns a two-wheel income pick into a userPreferenceSave request. Both wheel indexes read from
 * the same list of numeric strings: the first wheel gives the minimum and the second the maximum.
 * A range whose minimum is above its maximum is refused with a toast and no request. Accepted
 * ranges go out as a87 (minimum) and a86 (maximum), and IncomeSaveCallback updates the screen.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class ProfileIncomePickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final ArrayList options;
    final PersonDatePresenter owner;

    ProfileIncomePickerListener(PersonDatePresenter _owner,ArrayList _options) {
        this.owner = _owner;
        this.options = _options;
    }

    @Override
    public void onOptionsSelected(int options1, int option2, int options3) {
        String valueMin = (String)options.get(options1);
        String valueMax = (String)options.get(option2);
        // Equal bounds pass. Picking "5000" then "3000" is refused because 5000 is greater than
        // 3000.
        if (Integer.parseInt(valueMin) > Integer.parseInt(valueMax)) {
            ToastUtil.show(owner.activity,owner.activity.getResources().
                    getString(MineResources.string.income_err));
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("a52",owner.nickname);
        param.put("a69",owner.gender);
        param.put("a34",owner.userId);
        param.put("a86",valueMax);
        param.put("a87",valueMin);
        ApiRequest request =new ApiRequest(
                ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave),2,param);
        owner.request(request, new IncomeSaveCallback(this,new FastJsonParser(),valueMin,valueMax));
    }
}
