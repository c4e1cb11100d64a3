// Stand-in for AMap's com.amap.api.location.AMapLocationListener (location SDK, replaced by Android's LocationManager).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
