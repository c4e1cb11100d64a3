/*
 * Relays each start intent to ImCoreReceiverService by starting it with a new explicit intent, so
 * the receiver processes the work on its own worker thread instead of here.
 */
package braberio.youshon.com.imsocket.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * pass callback to started receiver service
 */
public class ImMsgHandleService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ImCoreCB", "onStartCommand");
        forwardToReceiver(intent);
        super.onStartCommand(intent, flags, startId);
        return START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.d("ImCoreCB", "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.d("ImCoreCB", "onDestroy");
        super.onDestroy();
    }

    private void forwardToReceiver(Intent intent) {
        // A null intent forwards nothing.
        if (intent != null) {
            Log.d("ImCoreCB", intent.toString());
            Intent serviceIntent = new Intent(this, ImCoreReceiverService.class);
            // Only the extras are copied; the original intent's action and data are not carried
            // over to the receiver.
            serviceIntent.putExtras(intent.getExtras());
            startService(serviceIntent);
        }
    }
}
