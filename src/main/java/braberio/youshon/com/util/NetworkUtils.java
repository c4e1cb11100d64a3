/*
 * Answers connectivity questions from the network that ConnectivityManager currently reports as
 * active, reading it again on each call through one private helper, so no result is cached. The
 * availability checks all come down to isNetworkAvailable. getNetworkState answers -1 when there
 * is no connected network, and getNetworkStandard answers an empty string when no subtype name is
 * known.
 */
package braberio.youshon.com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * getActiveNetworkInfo can return null when no network is active, so every caller checks for
     * null before using the result.
     */
    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOffline(Context context) {
        return !isNetworkAvailable(context);
    }

    /**
     * 网络类型（ConnectivityManager.TYPE_*），无网络为-1
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    /**
     * 网络制式名（如LTE），无网络为空串
     */
    public static String getNetworkStandard(Context context) {
        NetworkInfo info = activeNetwork(context);
        String name = info == null ? null : info.getSubtypeName();
        return name == null ? "" : name;
    }
}
