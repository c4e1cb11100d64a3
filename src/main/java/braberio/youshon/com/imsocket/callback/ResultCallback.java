/*
 * Reports the login result to IMCoreService through ImIntentFactory login intents, code 1 for
 * success and 2 for error. The error code and text are only logged, not forwarded.
 */
package braberio.youshon.com.imsocket.callback;

import android.util.Log;

import braberio.youshon.com.imsocket.intent.ImIntentFactory;
import braberio.youshon.com.imsocket.service.IMCoreService;

public class ResultCallback implements ResultListener {
    @Override
    public void onSuccess() {
        Log.d("ImCoreCB", "onSuccess");
        IMCoreService.getInstance().startService(ImIntentFactory.createLoginIntent(IMCoreService.getInstance(), 1));
    }

    @Override
    public void onError(int code, String error) {
        Log.d("ImCoreCB", "onError code: " + code + "   error msg:" + error);
        IMCoreService.getInstance().startService(ImIntentFactory.createLoginIntent(IMCoreService.getInstance(), 2));
    }
}
