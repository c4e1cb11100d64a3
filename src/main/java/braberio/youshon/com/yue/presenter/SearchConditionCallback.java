/*
 * Applies the search condition loaded from the server. A successful reply with a body replaces the
 * presenter's condition, pushes it to the screen through applyCondition and caches it; conditionId
 * is not touched here. Any other reply keeps the previous condition.
 */
package braberio.youshon.com.yue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.SearchConditionRsp;
import braberio.youshon.com.yue.cache.SearchConditionCache;

class SearchConditionCallback extends ParsedCallback<SearchConditionRsp>{

    final SearchConditionPresenter owner;

    SearchConditionCallback(SearchConditionPresenter owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(SearchConditionRsp rsp, int i) {
        if (rsp.isSucc() && rsp.getBody() != null) {
            owner.condition = rsp.getBody();
            owner.applyCondition(owner.condition);
            SearchConditionCache.save(owner.condition);
        }
        super.onSuccess(rsp, i);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int i) {
        super.onError(call, e, i);
    }
}
