/*
 * Links the height options picker to a profile save. The first-column index selects a string from
 * the heights list that showHeightPicker built, and the request goes out through
 * presenter.sendRequest.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;

/**
 * Sends the chosen height string as a33 to userPreferenceSave with nickname, gender and userId.
 * HeightSaveCallback receives the same string.
 */
class HeightPickListener implements OptionsPickerView.OnOptionsSelectListener{
	final PersonDatePresenter presenter;
	final ArrayList items ;
	HeightPickListener(PersonDatePresenter presenter,ArrayList items){
		this.presenter = presenter;
		this.items = items;
	}
	@Override
	public void onOptionsSelected(int options1, int option2, int options3) {
		// The cast relies on the list holding Strings, as toStringList builds it; option2 and
		// options3 are ignored.
		final String height = (String) items.get(options1);
		HashMap<String,String> paramsMap = new HashMap<>();
		paramsMap.put("a52", presenter.nickname);
		paramsMap.put("a69", presenter.gender);
		paramsMap.put("a34", presenter.userId);
		paramsMap.put("a33", height);

		// The userPreferenceSave URL is looked up through ConfigManager on every selection rather
		// than once per listener.
		ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave), 2, paramsMap);
		presenter.sendRequest(request,new HeightSaveCallback(this,new FastJsonParser(),height));
	}
}
