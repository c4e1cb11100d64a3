/*
 * Runnable that carries one start intent onto the receiver service's executor, where run passes it
 * to handleIntent.
 */
package braberio.youshon.com.imsocket.service;

import android.content.Intent;

class ReceiverServiceTask implements Runnable {
    final ImCoreReceiverService service;
    final Intent intent;

    ReceiverServiceTask(ImCoreReceiverService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        service.handleIntent(intent);
    }
}
