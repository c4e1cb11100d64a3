/*
 * On each broadcast it receives, reconnects IM with the stored user id and password, provided a
 * user is known and the device reports a connection.
 */
package braberio.youshon.com.zhiyue.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.util.NetworkUtils;
import braberio.youshon.com.zhiyue.main.ZYApplication;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (UserSession.getInstance().hasUserInfo() && NetworkUtils.isConnected(context)) {
            // The numeric id is concatenated into a string because connectIm parses it back with
            // Long.parseLong.
            ZYApplication.getInstance().connectIm(UserSession.getInstance().getUserId() + "", UserSession.getInstance().getUserPwd());
        }
    }
}
