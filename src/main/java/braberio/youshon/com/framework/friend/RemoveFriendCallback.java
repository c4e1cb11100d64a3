/*
 * Parses the reply to FriendManager.removeFriend's POST as BaseRsp and leaves success and error to
 * ParsedCallback. The local friend row is already deleted before this runs.
 */
package braberio.youshon.com.framework.friend;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class RemoveFriendCallback extends ParsedCallback<BaseRsp> {
    final FriendManager manager;

    RemoveFriendCallback(FriendManager owner, JsonParser jsonParser) {
        super(jsonParser);
        manager = owner;
    }

    @Override
    public void onSuccess(BaseRsp baseRsp, int id) {
        super.onSuccess(baseRsp, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call,e, id);
    }
}
