/*
 * Handles a pick in the room options picker, following the same path as the car picker. It takes
 * the enum entity at the first column index and posts nickname, sex and condition id to the
 * search-condition save service, adding the value as a32. RoomResultCallback then applies the
 * answer to the presenter.
 */
package braberio.youshon.com.yue.presenter;

import com.pickerview.OptionsPickerView;

import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;

class RoomPickCallback implements OptionsPickerView.OnOptionsSelectListener {
    final SearchConditionPresenter presenter;
    final List entities;

    RoomPickCallback(SearchConditionPresenter presenter, List entities) {
        this.presenter = presenter;
        this.entities = entities;
    }

    @Override
    public void onOptionsSelected(int i, int i2, int i3) {
        // Only the first column index is read; i2 and i3 are ignored.
        SystemParamsEnumEntity entity = (SystemParamsEnumEntity) this.entities.get(i);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a52", this.presenter.userNickName);
        params.put("a69", this.presenter.userSex);
        params.put("a34", this.presenter.conditionId);
        // a32 is left out for a null entity or an empty value, so only the identifying fields are
        // saved.
        if (!(entity == null || StringUtil.isEmpty(entity.getEnumValue()))) {
            params.put("a32", entity.getEnumValue());
        }
        this.presenter.request(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.searchConditionSave),
                2, params), new RoomResultCallback(this, new FastJsonParser(), entity));

    }
}
