/*
 * Callback pair for the connection-established and connection-lost events.
 */
package braberio.youshon.com.imsocket.callback;

public interface ConnectionListener {

    void onConnected();

    void onDisconnected();
}
