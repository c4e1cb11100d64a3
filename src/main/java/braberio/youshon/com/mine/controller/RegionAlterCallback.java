/*
 * Handles the reply to a region save from RegionPickerListener. When the response reports success
 * it shows a toast, shows the region text, and stores the returned record id as conditionId for
 * later saves. It then passes the response to the base class.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.R;

class RegionAlterCallback extends ParsedCallback<AlterConditionRsp> {
    /**
     * The ids are kept so the province name can be looked up after the save succeeds.
     */
    final int cityId;
    final int provinceId;
    final String cityName;
    final RegionPickerListener owner;

    RegionAlterCallback(RegionPickerListener owner, JsonParser parser, int provinceId, int cityId, String cityName) {
        super(parser);
        this.owner = owner;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public void onSuccess(AlterConditionRsp response, int id) {
        // Success is judged by isSucc() here, where the other save callbacks compare the code with
        // 200.
        if (response.isSucc()) {
            ToastUtil.show(this.owner.owner.activity, this.owner.owner.activity.getString(R.string.alter_success));
            // The province name comes from the session's city data; if the ids match no entry,
            // only the picked city name is shown.
            CityEntity cityEntity = UserSession.getInstance().findCityById(this.provinceId, this.cityId);
            if (cityEntity != null) {
                this.owner.owner.activity.regionText.setText(cityEntity.provenceName+ " " + this.cityName);
            } else {
                this.owner.owner.activity.regionText.setText(this.cityName);
            }
            this.owner.owner.conditionId = response.getBody().id + "";
        }
        super.onSuccess(response, id);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
