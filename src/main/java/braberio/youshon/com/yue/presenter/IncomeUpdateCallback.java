/*
 * Completes an income save started by IncomeOptionListener. Unlike the age and height callbacks it
 * keeps min and max itself, so the value shown and cached is the one this request sent even if
 * another selection follows. On success it displays "min-max" with the income unit, adopts the
 * returned id as conditionId, creates the condition when absent, sets its wage to the same
 * "min-max" text along with the id, then caches it.
 */
package braberio.youshon.com.yue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.yue.AppResourceIds.StringRes;
import braberio.youshon.com.yue.cache.SearchConditionCache;

class IncomeUpdateCallback extends ParsedCallback<AlterConditionRsp>{

    final IncomeOptionListener owner;
    /**
     * Kept as the picker strings, so "3000" and "5000" become "3000-5000".
     */
    final String min;
    final String max;

    IncomeUpdateCallback(IncomeOptionListener owner, JsonParser parser, String min, String max) {
        super(parser);
        this.owner = owner;
        this.min = min;
        this.max = max;
    }

    @Override
    public void onSuccess(AlterConditionRsp rsp, int i) {
        if (rsp.isSucc()) {
            owner.owner.activity.incomeText.setText(min + "-" + max + owner.owner.activity.getResources().getString(StringRes.income_company));
            owner.owner.conditionId = rsp.getBody().id + "";
            if (owner.owner.condition == null) {
                owner.owner.condition = new SearchContionEntity();
            }
            owner.owner.condition.wage = min + "-" + max;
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
