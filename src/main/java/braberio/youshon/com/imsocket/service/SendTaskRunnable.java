/*
 * Runnable that defers one send intent to IMCoreSendService.handleSendIntent on whichever thread
 * executes it.
 */
package braberio.youshon.com.imsocket.service;

import android.content.Intent;

class SendTaskRunnable implements Runnable {
    final IMCoreSendService service;
    final Intent intent;

    SendTaskRunnable(IMCoreSendService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        service.handleSendIntent(intent);
    }
}
