/*
 * Turns a love-place selection into a userPreferenceSave request and hands the chosen entity to
 * AlterLovePlaceCallback. That callback updates the row and the session only on a 200 reply.
 */
package braberio.youshon.com.mine.controller;

import com.pickerview.OptionsPickerView;

import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.util.StringUtil;

/**
 * Sends the chosen love-place enum value to userPreferenceSave together with nickname, gender
 * and userId.
 */
class LovePlacePickListener implements OptionsPickerView.OnOptionsSelectListener{
	final  PersonDatePresenter presenter;
	final List items;
	LovePlacePickListener(PersonDatePresenter presenter,List datas){
		this.presenter = presenter;
		this.items = datas;
	}
	@Override
	public void onOptionsSelected(int options1, int option2, int options3) {
		// items is the list that loadEnumOptions returned for love_place in showLovePlacePicker,
		// so options1 points at the entry the picker showed.
		final SystemParamsEnumEntity spEntity = (SystemParamsEnumEntity) items.get(options1);
		HashMap<String,String> paramsMap = new HashMap<>();
		paramsMap.put("a52", presenter.nickname);
		paramsMap.put("a69", presenter.gender);
		paramsMap.put("a34", presenter.userId);
		// With a null entity or an empty enumValue the a197 key is left out, and the request still
		// goes out with just the three identity keys.
		if (spEntity != null && !StringUtil.isEmpty(spEntity.getEnumValue())) {
			paramsMap.put("a197", spEntity.getEnumValue());
		}
		ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave), 2, paramsMap);
		// The entity itself, not just its value, goes to the callback so it can show enumName on
		// the row.
		presenter.sendRequest(request, new AlterLovePlaceCallback(this,new FastJsonParser(),spEntity));
	}
}
