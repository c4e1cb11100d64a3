/*
 * Relays each IM client message event back into IMCoreService. Every callback logs the message and
 * starts the service with an ImIntentFactory message intent whose event code identifies the
 * callback: 1 received, 2 command, 3 delivery ack, 4 offline, 5 history and 7 delete. The message
 * must be non-null, since toString is called on it for logging, and IMCoreService.getInstance()
 * must be non-null.
 */
package braberio.youshon.com.imsocket.callback;

import android.util.Log;

import braberio.youshon.com.imsocket.client.domain.Message;
import braberio.youshon.com.imsocket.intent.ImIntentFactory;
import braberio.youshon.com.imsocket.service.IMCoreService;

public class MessageCallback implements MessageListener {
    @Override
    public void onMessageReceived(Message message) {
        Log.d("ImCoreCB", "onMessageReceived message: " + message.toString());
        // The same service instance is both the context for the intent and the receiver of
        // startService.
        IMCoreService.getInstance().startService(ImIntentFactory.createMessageIntent(IMCoreService.getInstance(), 1, message));
    }

    @Override
    public void onCmdMessageReceived(Message message) {
        Log.d("ImCoreCB", "onCmdMessageReceived message: " + message.toString());
        IMCoreService.getInstance().startService(ImIntentFactory.createMessageIntent(IMCoreService.getInstance(), 2, message));
    }

    @Override
    public void onMessageDeliveryAckReceived(Message message) {
        Log.d("ImCoreCB", "onMessageDeliveryAckReceived message: " + message.toString());
        IMCoreService.getInstance().startService(ImIntentFactory.createMessageIntent(IMCoreService.getInstance(), 3, message));
    }

    @Override
    public void onMessageOffLine(Message message) {
        Log.d("ImCoreCB", "onMessageOffLine message: " + message.toString());
        IMCoreService.getInstance().startService(ImIntentFactory.createMessageIntent(IMCoreService.getInstance(), 4, message));
    }

    @Override
    public void onMessageHistory(Message message) {
        Log.d("ImCoreCB", "onMessageHistory message: " + message.toString());
        IMCoreService.getInstance().startService(ImIntentFactory.createMessageIntent(IMCoreService.getInstance(), 5, message));
    }

    @Override
    public void onMessageDelete(Message message) {
        Log.d("ImCoreCB", "onMessageDelete message: " + message.toString());
        IMCoreService.getInstance().startService(ImIntentFactory.createMessageIntent(IMCoreService.getInstance(), 7, message));
    }
}
