package braberio.youshon.com.zhiyue.robot;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class RobotBaseCallback extends ParsedCallback<BaseRsp> {

    final RobotManager manager;

    RobotBaseCallback(RobotManager robotManager, JsonParser jsonParser) {
        super(jsonParser);
        manager = robotManager;
    }

    @Override
    public void onSuccess(BaseRsp response, int callId) {
        super.onSuccess(response, callId);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
