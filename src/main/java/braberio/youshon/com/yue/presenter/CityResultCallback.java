/*
 * Finishes a city pick once the save service answers. On success it resolves the province and city
 * ids through UserSession, shows the names in regionText and stores the city and province codes in
 * the presenter's condition. It then records the new condition id and writes the condition to
 * SearchConditionCache.
 */
package braberio.youshon.com.yue.presenter;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.yue.cache.SearchConditionCache;

class CityResultCallback extends ParsedCallback<AlterConditionRsp> {
    final CityPickCallback parent;
    final int provinceId;
    final int cityId;
    final String cityName;

    CityResultCallback(CityPickCallback parent, JsonParser parser, int provinceId, int cityId, String cityName) {
        super(parser);
        this.parent = parent;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public void onSuccess(AlterConditionRsp alterConditionRsp, int i) {
        if (alterConditionRsp.isSucc()) {
            if (this.parent.presenter.condition == null) {
                this.parent.presenter.condition = new SearchContionEntity();
            }
            // A null result means the session has no matching city for this province and city
            // pair.
            CityEntity cityEntity = UserSession.getInstance().findCityById(this.provinceId, this.cityId);
            if (cityEntity != null) {
                this.parent.presenter.activity.regionText.setText(cityEntity.provenceName + " " + this.cityName);
                // The condition takes cityCode and provenceId from the found entity, not the raw
                // ids the picker passed.
                this.parent.presenter.condition.city = cityEntity.cityCode;
                this.parent.presenter.condition.province = cityEntity.provenceId;
            } else {
                // Without a match only the picked city name is shown, and city and province in the
                // condition keep their earlier values; the condition id is still updated below.
                this.parent.presenter.activity.regionText.setText(this.cityName);
            }
            this.parent.presenter.conditionId = "" + alterConditionRsp.getBody().id;
            this.parent.presenter.condition.id = alterConditionRsp.getBody().id;
            SearchConditionCache.save(this.parent.presenter.condition);
        }
        super.onSuccess(alterConditionRsp, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);

    }
}
