/*
 * Sends the weight text chosen on the first wheel of an options picker to userPreferenceSave as
 * a88, together with the presenter's nickname, gender and user id. The same text goes to
 * WeightSaveCallback, which parses it and updates the screen only after the server accepts the
 * change.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;

class WeightPickerListener implements OptionsPickerView.OnOptionsSelectListener {
    final ArrayList options;
    final PersonDatePresenter owner;

    WeightPickerListener(PersonDatePresenter _owner, ArrayList _options) {
        this.owner = _owner;
        this.options = _options;
    }

    @Override
    public void onOptionsSelected(int options1, int option2, int options3) {
        String tx = (String)options.get(options1);
        HashMap<String, String> param = new HashMap<>();
        param.put("a52", owner.nickname);
        param.put("a69", owner.gender);
        param.put("a34", owner.userId);
        // The text is sent exactly as it appears in the list; parsing to a number happens only in
        // the callback.
        param.put("a88", tx);

        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave),
                2, param);
        owner.request(request, new WeightSaveCallback(this, new FastJsonParser(), tx));
    }
}
