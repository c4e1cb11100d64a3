/*
 * Callback for the user-info request sent by fetchUserInfo: once the DaoCallback base has handled
 * the parsed GetOtherUserInfoRsp in onSuccess, it posts a QueryUnreadCountEvent so unread totals
 * can be queried again.
 */
package braberio.youshon.com.imsocket.service;

import android.util.Log;

import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.httpclient.callback.DaoCallback;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.responseentity.GetOtherUserInfoRsp;

class UserInfoCallback extends DaoCallback<GetOtherUserInfoRsp> {
    final ImCoreReceiverService service;

    UserInfoCallback(ImCoreReceiverService service, JsonParser parser) {
        super(parser);
        this.service = service;
    }

    @Override
    public void onSuccess(GetOtherUserInfoRsp o, int id) {
        super.onSuccess(o, id);
        Log.d("ImCoreCB", "post QueryUnreadCountEvent");
        org.greenrobot.eventbus.EventBus.getDefault().post(new QueryUnreadCountEvent());
    }
}
