/*
 * Handles the friend list reply for FriendManager.requestKeepFriends, saving each returned
 * FriendInfo through YSDaoMaster while the response is parsed.
 */
package braberio.youshon.com.framework.friend;

import okhttp3.Call;
import okhttp3.Response;

import braberio.youshon.com.daobase.db.FriendInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.GetFriendRsp;

class FriendSyncCallback extends ParsedCallback<GetFriendRsp> {
    final FriendManager manager;

    FriendSyncCallback(FriendManager owner, JsonParser jsonParser) {
        super(jsonParser);
        manager = owner;
    }

    @Override
    public void onSuccess(GetFriendRsp getFriendRsp, int id) {
        super.onSuccess(getFriendRsp, id);
    }

    @Override
    public GetFriendRsp parseResponse(Response response, int id) throws Exception {
        // Saving happens here rather than in onSuccess, so rows are stored before any success
        // handling sees the result. Rows missing from the reply stay in the table, since nothing
        // is deleted, and a failed or empty reply leaves the table as it was.
        GetFriendRsp rsp = super.parseResponse(response, id);
        if (rsp.isSucc()) {
            if (rsp.body != null && rsp.body.size() > 0) {
                for (FriendInfo info: rsp.body) {
                    YSDaoMaster.getInstance().insertOrReplace(info);
                }
            }
        }
        return rsp;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
