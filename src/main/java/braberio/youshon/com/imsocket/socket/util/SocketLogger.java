/*
 * Writes socket debug text to Android's log at debug level under the tag SocketClient.
 */
package braberio.youshon.com.imsocket.socket.util;

import android.util.Log;

public class SocketLogger {

    public static void log(String text) {
        Log.d("SocketClient", text);
    }
}
