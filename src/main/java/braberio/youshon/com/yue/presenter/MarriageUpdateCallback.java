/*
 * Finishes a marriage-status save from MarriageOptionListener, reading and writing the shared
 * presenter through owner.owner. A successful response shows the entity's name, adopts the
 * returned id as conditionId, creates the condition if needed, parses the enum value into
 * marriageStatus when it is non-empty, sets the id and caches the condition. The entity is held by
 * this callback, so the reply reflects the choice this request sent.
 */
package braberio.youshon.com.yue.presenter;

import android.text.TextUtils;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.yue.cache.SearchConditionCache;

class MarriageUpdateCallback extends ParsedCallback<AlterConditionRsp>{

    final MarriageOptionListener owner;
    final SystemParamsEnumEntity entity;

    MarriageUpdateCallback(MarriageOptionListener owner, JsonParser parser, SystemParamsEnumEntity entity) {
        super(parser);
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onSuccess(AlterConditionRsp rsp, int i) {
        if (rsp.isSucc()) {
            // The enum name is shown as-is, with no unit suffix added as age and height have.
            owner.owner.activity.marryText.setText(entity.getEnumName());
            owner.owner.conditionId = rsp.getBody().id + "";
            if (owner.owner.condition == null) {
                owner.owner.condition = new SearchContionEntity();
            }
            // Integer.parseInt throws NumberFormatException unless a non-empty enum value is a decimal
            // integer.
            if (!TextUtils.isEmpty(entity.getEnumValue())) {
                owner.owner.condition.marriageStatus = Integer.parseInt(entity.getEnumValue());
            }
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
