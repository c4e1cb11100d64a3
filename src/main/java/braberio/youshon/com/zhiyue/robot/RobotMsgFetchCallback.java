package braberio.youshon.com.zhiyue.robot;

import java.util.UUID;

import okhttp3.Response;

import braberio.youshon.com.daobase.db.Robot;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.daobase.db.entity.RobotMessage;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.GetRobotEntity;
import braberio.youshon.com.httpclient.responseentity.GetRobotMsgRsp;

class RobotMsgFetchCallback extends ParsedCallback<GetRobotMsgRsp> {

    final RobotManager manager;
    final int robotType;
    final int pageNo;
    final long sinceTime;

    RobotMsgFetchCallback(RobotManager robotManager, JsonParser jsonParser, int robotT, int page, long timestamp) {
        super(jsonParser);
        manager = robotManager;
        robotType = robotT;
        pageNo = page;
        sinceTime = timestamp;
    }

    @Override
    public void onSuccess(GetRobotMsgRsp response, int callId) {
        super.onSuccess(response, callId);
    }

    @Override
    public GetRobotMsgRsp parseResponse(Response response, int callId) throws Exception {
        int i = 2;
        GetRobotMsgRsp rsp = super.parseResponse(response, callId);
        if (rsp.isSucc() && rsp.getBody() != null && rsp.getBody()
                .size() > 0) {
            for (GetRobotEntity robotEntity : rsp.getBody()) {
                Robot robot = new Robot(robotEntity.getFromUserId(), 1, robotType == 1 ? 2 : 1, 0L);
                if (!YSDaoMaster.getInstance()
                        .insertRobotIfAbsent(robot)) {
                    for (RobotMessage msg : robotEntity.getListMessage()) {
                        msg.setMsgId(UUID.randomUUID()
                                .toString());
                        msg.setRobotId(robot.getRobotId());
                        msg.setMsgType(1);
                        YSDaoMaster.getInstance()
                                .insertOrReplace(msg);
                    }
                }
            }
            if (robotType != 1) {
                i = 1;
            }
            manager.dispatchRobotsNow(i, pageNo, sinceTime);
        }
        return rsp;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
