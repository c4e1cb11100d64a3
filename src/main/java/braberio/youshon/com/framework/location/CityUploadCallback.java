/*
 * Logs the reply to CityUploader's location upload under the tag ALOC, then hands the result or
 * the error on to ParsedCallback.
 */
package braberio.youshon.com.framework.location;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.util.Logger;

class CityUploadCallback extends ParsedCallback<AlterConditionRsp> {
    final CityUploader owner;

    CityUploadCallback(CityUploader owner, JsonParser jsonParser) {
        super(jsonParser);
        this.owner = owner;
    }

    @Override
    public void onSuccess(AlterConditionRsp uploadCityRsp, int id) {
        super.onSuccess(uploadCityRsp, id);
        Logger.debug("ALOC", "上传 信息 succ" + uploadCityRsp.toString());
        if (uploadCityRsp.isSucc()) {
        }
    }

    /**
     * No retry happens here. LocationListener sets its uploaded flag before sending, so that
     * listener does not upload again after a failure.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.debug("ALOC", "上传 信息 fial" + e.toString());
        super.onError(call, e, id);
    }
}
