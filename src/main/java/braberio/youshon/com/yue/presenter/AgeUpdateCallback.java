/*
 * Handles the server's answer to an age save started by AgeOptionListener, reaching the presenter
 * through owner.owner. On a successful response it shows the pending age with its unit suffix,
 * takes the returned id as the new conditionId, writes age and id into the presenter's condition
 * (creating it if absent) and caches it. A response that is not a success changes nothing here but
 * still reaches the base class.
 */
package braberio.youshon.com.yue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.yue.AppResourceIds.StringRes;
import braberio.youshon.com.yue.cache.SearchConditionCache;

class AgeUpdateCallback extends ParsedCallback<AlterConditionRsp>{

    final AgeOptionListener owner;

    AgeUpdateCallback(AgeOptionListener owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(AlterConditionRsp rsp, int i) {
        if (rsp.isSucc()) {
            owner.owner.activity.ageText.setText(owner.owner.pendingAge + owner.owner.activity.getResources().getString(StringRes.age_company));
            owner.owner.conditionId = rsp.getBody().id + "";
            if (owner.owner.condition == null) {
                owner.owner.condition = new SearchContionEntity();
            }
            owner.owner.condition.age = owner.owner.pendingAge;
            owner.owner.condition.id = rsp.getBody().id;
            SearchConditionCache.save(owner.owner.condition);
        }
        super.onSuccess(rsp, i);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int i) {
        super.onError(call, e, i);
    }
}
