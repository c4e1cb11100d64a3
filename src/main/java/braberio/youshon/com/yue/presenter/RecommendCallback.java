/*
 * Handles the recommendation reply for GlobalYuePresenter. A non-empty body is saved in the
 * background and shown in a picker dialog, while an empty or null body, or a network error, moves
 * straight on to checkUpdate. A response that is not a success does neither.
 */
package braberio.youshon.com.yue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.RecommendRsp;

class RecommendCallback extends ParsedCallback<RecommendRsp>{

    final GlobalYuePresenter owner;

    RecommendCallback(GlobalYuePresenter owner, JsonParser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(RecommendRsp rsp, int i) {
        super.onSuccess(rsp, i);
        if(rsp.isSucc()){
            if(rsp.getBody() != null && !rsp.getBody().isEmpty()){
                owner.saveUsersInBackground(rsp.body);
                owner.showPickerDialog(rsp.body);
            }
            else {
                owner.checkUpdate();
            }
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int i) {
        super.onError(call, e, i);
        owner.checkUpdate();
    }
}
