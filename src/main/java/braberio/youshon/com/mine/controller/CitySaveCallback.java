/*
 * Applies a saved city choice to the profile screen once the server accepts it. It shows a success
 * toast and writes the province and city into the address label. It then copies both ids into the
 * presenter's userInfo and stores that object back in UserSession. The picked ids and name come
 * from CityPickerListener through the constructor.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class CitySaveCallback extends ParsedCallback<AlterConditionRsp> {
    final int province;
    final CityPickerListener owner;
    final String cityName;
    final int city;
    CitySaveCallback(CityPickerListener _owner, JsonParser parser, int provinceId, int city, String cityName) {
        super(parser);
        this.owner = _owner;
        this.province = provinceId;
        this.city = city;
        this.cityName = cityName;
    }
    @Override
    public void onSuccess(AlterConditionRsp baseRsp, int id) {
        if (baseRsp.isSucc()) {
            ToastUtil.show(owner.owner.activity,
                    owner.owner.activity.getString(MineResources.string.alter_success));
            // The province name comes from the session's city table, looked up by the province and
            // city pair. If the pair is not found, only the picked city name is shown. For
            // province name P and city name C the label reads "P C".
            CityEntity entity = UserSession.getInstance().findCityById(province, city);
            if (entity != null) {
                owner.owner.activity.addressText.setText(entity.provenceName + " " +  cityName);
            } else {
                owner.owner.activity.addressText.setText(cityName);
            }
            owner.owner.userInfo.setProvince(province);
            owner.owner.userInfo.setCity(city);
            UserSession.getInstance().setUserInfo(owner.owner.userInfo);
        }

        super.onSuccess(baseRsp, id);

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
