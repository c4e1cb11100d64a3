/*
 * Relays connection state from the IM client into IMCoreService as a start intent from
 * ImIntentFactory, with code 1 on connect and 2 on disconnect. IMCoreService.getInstance() must be
 * non-null when either callback fires.
 */
package braberio.youshon.com.imsocket.callback;

import android.util.Log;

import braberio.youshon.com.imsocket.intent.ImIntentFactory;
import braberio.youshon.com.imsocket.service.IMCoreService;

public class ConnectionCallback implements ConnectionListener {
    @Override
    public void onConnected() {
        Log.d("ImCoreCB", "onConnected");
        IMCoreService.getInstance().startService(ImIntentFactory.createConnectIntent(IMCoreService.getInstance(), 1));
    }

    @Override
    public void onDisconnected() {
        Log.d("ImCoreCB", "onDisconnected");
        IMCoreService.getInstance().startService(ImIntentFactory.createConnectIntent(IMCoreService.getInstance(), 2));
    }
}
