/*
 * Sends the POST that reports the device position. Longitude goes as a38 and latitude as a40. When
 * UserSession finds a CityEntity for the given province and city names, it also sends a67 and a9
 * and records those ids in UserSession as the located city and province.
 */
package braberio.youshon.com.framework.location;

import java.util.HashMap;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.base.BaseRequester;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.util.Logger;

public class CityUploader extends BaseRequester {
    public CityUploader() {
    }

    public void uploadCityInfo(String lat, String lon, String province, String city) {
        HashMap params = new HashMap<>();
        params.put("a38",lon);
        params.put("a40",lat);
        CityEntity entity = UserSession.getInstance().findCityByName(province, city);
        // When no city matches, the request still goes out with coordinates only, and UserSession
        // keeps its earlier located ids.
        if (null != entity) {
            UserSession.getInstance().setLocatedCityId(entity.cityCode);
            UserSession.getInstance().setLocatedProvinceId(entity.provenceId);
            // The ids become strings by appending "", so 12 becomes "12".
            params.put("a67",entity.provenceId+"");
            params.put("a9", entity.cityCode+"");
        }
        Logger.debug("ALOC", "上传 信息 params: " +  params.toString());
        ApiRequest request = new ApiRequest(
                ConfigManager.getInstance().getServiceUrl(ServiceNames.uploadUserLocation),2,params
        );
        // The callback keeps a reference to this uploader.
        sendRequest(request, new CityUploadCallback(this,new FastJsonParser()));
    }
}
