/*
 * Handles each AMap result. A success (error code 0) posts a LocationEvent, stores a Location in
 * UserSession and uploads the position. A failure counts up failCount, stops the shared client on
 * the first two failures and clears the session location. A null result also clears it.
 */
package braberio.youshon.com.framework.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import org.greenrobot.eventbus.EventBus;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.model.LocationEvent;
import braberio.youshon.com.httpclient.entity.Location;
import braberio.youshon.com.util.Logger;

public class LocationListener implements AMapLocationListener {
    private CityUploader uploader;
    private int failCount = 0;
    private boolean uploaded=false;
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.debug("ALOC", "onLocationChanged: " + aMapLocation);
        if (aMapLocation == null) {
            UserSession.getInstance().setLocation(null);
            UserSession.getInstance().hasLocation();
        } else {
            if (aMapLocation.getErrorCode() == 0) {
                Logger.debug("ALOC", "succ onLocationChanged: " + aMapLocation.toString());
                // The event is posted before reportLocation stores the new Location. A subscriber
                // that reads UserSession on the posting thread can therefore still see the
                // previous value.
                EventBus.getDefault().post(new LocationEvent());
                reportLocation(aMapLocation);
            } else {
                Logger.debug("ALOC", "fail onLocationChanged: " + aMapLocation.toString());
                failCount++;
                // Worked through: the first failure (count 1) and the second (count 2) stop the
                // shared client. From the third failure on, the client is left running.
                if (failCount <= 2) {
                    LocationClient.getInstance().stop();
                }
                UserSession.getInstance().setLocation(null);

            }
        }
    }

    private void reportLocation(AMapLocation aMapLocation) {
        // A fix without a district is neither stored nor uploaded, even though LocationEvent was
        // already posted.
        if (aMapLocation == null || null == aMapLocation.getDistrict()) {
            return;
        }
        Location location = new Location();
        // Coordinates become strings by appending "", so 30.5 becomes "30.5".
        location.setLatitude(aMapLocation.getLatitude() + "");
        location.setLongitude(aMapLocation.getLongitude() + "");
        location.setCity(aMapLocation.getCity());
        location.setProvince(aMapLocation.getProvince());
        UserSession.getInstance().setLocation(location);
        Logger.print( "onReceiveLocation" + location.getAddress());
        uploadLocation(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "", aMapLocation.getProvince(), aMapLocation.getCity());
    }

    private void uploadLocation(String lat, String lon, String province, String city) {
        // 上报
        if (UserSession.getInstance().hasUserInfo()&&!uploaded) {
            uploaded=true;
            if (uploader == null) {
                uploader = new CityUploader();
            }
            Logger.debug("ALOC", "上传 信息");
            uploader.uploadCityInfo(lat, lon, province, city);
        }
    }
}
