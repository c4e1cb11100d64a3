// Stand-in for AMap's com.amap.api.location.AMapLocationClient (location SDK): once started it
// reports the device's last known location from Android's LocationManager, named by
// android.location.Geocoder where that answers, else error code 12 (no permission) or 13 (no fix).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Posts a single report and never repeats it, since the option kept by setLocationOption is
     * never read. AMap's client keeps reporting at the option's interval unless once-only location
     * is set.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        int error = 13;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
        } catch (SecurityException e) {
            error = 12;
        }
        if (last == null) {
            AMapLocation none = new AMapLocation(new Location("lbs"));
            none.setErrorCode(error);
            return none;
        }
        AMapLocation result = new AMapLocation(last);
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                result.setProvince(found.get(0).getAdminArea());
                result.setCity(found.get(0).getLocality());
                result.setDistrict(found.get(0).getSubLocality());
            }
        } catch (Exception e) {
            // no names: the fix is still reported
        }
        return result;
    }
}
