/*
 * Turns a row chosen in the shared options picker into a preference-save request. The nickname,
 * gender and userId fields on the presenter are read when the row is chosen, so values not yet
 * filled by fillUserInfo go into the map as null.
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
 * Sends the chosen age as a1 to userPreferenceSave along with nickname, gender and userId. The
 * screen and session change only in AlterAgeCallback.
 */
class AgePickListener implements OptionsPickerView.OnOptionsSelectListener{
	final PersonDatePresenter presenter;
	final ArrayList items ;
	AgePickListener(PersonDatePresenter presenter,ArrayList items){
		this.presenter = presenter;
		this.items = items;
	}
	@Override
	public void onOptionsSelected(int options1, int option2, int options3) {
		// Only the first-column index is used; items is the same ages list the presenter gave the
		// picker, so index 0 is the first string of the age array.
		final String age = (String) items.get(options1);
		HashMap<String,String> paramsMap = new HashMap<>();

		paramsMap.put("a52",presenter.nickname);
		paramsMap.put("a69",presenter.gender);
		paramsMap.put("a34",presenter.userId);
		paramsMap.put("a1", age);
		ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave), 2, paramsMap);
		// The callback gets the exact string that was sent, so the row shows what the server
		// saved.
		presenter.sendRequest(request, new AlterAgeCallback(this,new FastJsonParser(),age));
	}

}
