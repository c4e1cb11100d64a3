/*
 * Parses the user-info reply requested by handleStoredMessage and stores the sender's record while
 * parsing, then posts that sender's recent-chat row; a successful call also posts a
 * QueryUnreadCountEvent. Storing happens in parseResponse, so it runs before onSuccess and before
 * the base class sees the result.
 */
package braberio.youshon.com.imsocket.service;

import android.util.Log;

import okhttp3.Response;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.GetOtherUserInfoRsp;

class UserInfoResponseCallback extends ParsedCallback<GetOtherUserInfoRsp> {
    final ImCoreReceiverService service;

    UserInfoResponseCallback(ImCoreReceiverService service, JsonParser parser) {
        super(parser);
        this.service = service;
    }

    @Override
    public GetOtherUserInfoRsp parseResponse(Response response, int id) throws Exception {
        GetOtherUserInfoRsp rsp = super.parseResponse(response, id);
        // A reply without a body stores and posts nothing here, but rsp is still returned so
        // onSuccess runs.
        if (rsp.body != null) {
            // City and province from the current session's user info overwrite the values in the
            // reply; with no session user info the reply's own values are kept.
            if (UserSession.getInstance().getUserInfo() != null) {
                rsp.body.setCity(UserSession.getInstance().getUserInfo().getCity());
                rsp.body.setProvince(UserSession.getInstance().getUserInfo().getProvince());
            }
            // The record is written before the recent-chat query, so the posted row is read after
            // the sender is stored.
            YSDaoMaster.getInstance().insertOrReplace(rsp.body);
            org.greenrobot.eventbus.EventBus.getDefault().post(YSDaoMaster.getInstance().queryRecentChatByUserId(rsp.body.getUserId()));
        }
        return rsp;
    }

    @Override
    public void onSuccess(GetOtherUserInfoRsp o, int id) {
        super.onSuccess(o, id);
        Log.d("ImCoreCB", "post QueryUnreadCountEvent");
        org.greenrobot.eventbus.EventBus.getDefault().post(new QueryUnreadCountEvent());
    }
}
