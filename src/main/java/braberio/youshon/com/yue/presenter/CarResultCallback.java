/*
 * Applies a successful car-condition save to the SearchConditionPresenter reached through the
 * parent CarPickCallback. It updates the car label, takes the new condition id from the response
 * body, records hasCar and writes the condition to SearchConditionCache. A reply that is not
 * isSucc changes nothing locally, and ParsedCallback still gets both success and error.
 */
package braberio.youshon.com.yue.presenter;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.yue.cache.SearchConditionCache;

class CarResultCallback extends ParsedCallback<AlterConditionRsp> {
    final CarPickCallback parent;
    final SystemParamsEnumEntity entity;

    CarResultCallback(CarPickCallback parent, JsonParser parser, SystemParamsEnumEntity entity) {
        super(parser);
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void onSuccess(AlterConditionRsp alterConditionRsp, int i) {
        if (alterConditionRsp.isSucc()) {
            if (this.entity != null) {
                this.parent.presenter.activity.hasCarText.setText(this.entity.getEnumName());
            }
            // The id the server returns replaces conditionId, so the next picker save sends it as
            // a34.
            this.parent.presenter.conditionId = "" + alterConditionRsp.getBody().id;
            // The condition is created on demand, so a first save with no condition yet still has
            // a place to store the id and car value.
            if (this.parent.presenter.condition == null) {
                this.parent.presenter.condition = new SearchContionEntity();
            }
            String enumValue = this.entity == null ? null : this.entity.getEnumValue();
            // A value of "2" sets hasCar to 2; a null entity or an empty value leaves hasCar as it
            // was, while the id below still updates.
            if (enumValue != null && !enumValue.isEmpty()) {
                this.parent.presenter.condition.hasCar = Integer.parseInt(enumValue);
            }
            this.parent.presenter.condition.id = alterConditionRsp.getBody().id;
            SearchConditionCache.save(this.parent.presenter.condition);
        }
        // Runs after the local update whether or not isSucc was true, so the base handling happens
        // in every success case.
        super.onSuccess(alterConditionRsp, i);

    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
    }
}
