/*
 * Wraps an AMap location client set up for a single high-accuracy fix with address, reporting to a
 * new LocationListener. A shared instance is created lazily on the application context.
 */
package braberio.youshon.com.framework.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import braberio.youshon.com.framework.uibase.application.YouShonApplication;

public class LocationClient {
    private static LocationClient instance;
    public AMapLocationClient client = null;
    public AMapLocationClientOption clientOption = null;
    public AMapLocationListener listener = null;

    /**
     * The constructor is public, so extra clients can exist beside the shared one. Each one gets
     * its own listener, with its own fail count and upload flag.
     */
    public LocationClient(Context context) {
        client = new AMapLocationClient(context);
        listener = new LocationListener();
        client.setLocationListener(listener);
        // high-accuracy mode, option flags and a 3600000 ms value
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(true);
        clientOption.setWifiActiveScan(true);
        clientOption.setMockEnable(false);
        clientOption.setInterval(3600000L);
        client.setLocationOption(clientOption);
    }

    /**
     * Each call builds a new client and listener and replaces the shared one. A later fix then
     * starts again with a zero fail count and an upload flag that is not set.
     */
    public static void init() {
        instance = new LocationClient(YouShonApplication.getInstance().getApplicationContext());
    }

    public static LocationClient getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    /**
     * Results arrive in LocationListener.onLocationChanged.
     */
    public void start() {
        client.startLocation();
    }

    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }
}
