/*
 * Applies a successful room-condition save to the SearchConditionPresenter reached through the
 * parent RoomPickCallback. It sets the room label, takes the new condition id from the response
 * body, records hasRoom and writes the condition to SearchConditionCache. The entity is read with
 * no null check, so the pick must supply one.
 */
package braberio.youshon.com.yue.presenter;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.yue.cache.SearchConditionCache;

class RoomResultCallback extends ParsedCallback<AlterConditionRsp> {
    final RoomPickCallback parent;
    final SystemParamsEnumEntity entity;

    RoomResultCallback(RoomPickCallback parent, JsonParser parser, SystemParamsEnumEntity entity) {
        super(parser);
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void onSuccess(AlterConditionRsp alterConditionRsp, int i) {
        if (alterConditionRsp.isSucc()) {
            this.parent.presenter.activity.hasRoomText.setText(this.entity.getEnumName());
            // The server's id replaces conditionId, so the next picker save sends it as a34.
            this.parent.presenter.conditionId = "" + alterConditionRsp.getBody().id;
            // Created on demand, so the first save still has a condition to hold the id.
            if (this.parent.presenter.condition == null) {
                this.parent.presenter.condition = new SearchContionEntity();
            }
            // Integer.parseInt throws NumberFormatException for a non-numeric enum value.
            // An empty enum value sends no room parameter, so hasRoom keeps its value.
            String enumValue = this.entity.getEnumValue();
            if (enumValue != null && !enumValue.isEmpty()) {
                this.parent.presenter.condition.hasRoom = Integer.parseInt(enumValue);
            }
            // The condition id is stored even when hasRoom was left unchanged.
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
