/*
 * Applies a successful education-level save to the presenter reached through owner.owner. It sets
 * the label and condition id, parses the enum value into educationLevel and writes the condition
 * to SearchConditionCache. Unlike the car callback, a null entity skips the whole update, and a
 * non-numeric value is caught so the rest still runs.
 */
package braberio.youshon.com.yue.presenter;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.yue.cache.SearchConditionCache;

class EducationFilterCallback extends ParsedCallback<AlterConditionRsp> {
    final EnumOptionListener owner;
    final SystemParamsEnumEntity entity;

    EducationFilterCallback(EnumOptionListener owner, JsonParser parser, SystemParamsEnumEntity entity) {
        super(parser);
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onSuccess(AlterConditionRsp alterConditionRsp, int i) {
        // Both conditions must hold; with a null entity even the new condition id from the server
        // is not recorded.
        if (alterConditionRsp.isSucc() && this.entity != null) {
            this.owner.owner.activity.educationText.setText(this.entity.getEnumName());
            this.owner.owner.conditionId = "" + alterConditionRsp.getBody().id;
            if (this.owner.owner.condition == null) {
                this.owner.owner.condition = new SearchContionEntity();
            }
            try {
                // For "3", educationLevel becomes 3; for non-numeric text the catch keeps the old
                // level, although the label already shows the new name.
                this.owner.owner.condition.educationLevel = Integer.parseInt(this.entity.getEnumValue());
            } catch (NumberFormatException e) {
                // The previous education level is kept.
            }
            this.owner.owner.condition.id = alterConditionRsp.getBody().id;
            SearchConditionCache.save(this.owner.owner.condition);
        }
        super.onSuccess(alterConditionRsp, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
    }
}
