/*
 * One element of a GetRobotMsgRsp body. It groups a list of RobotMessage records under a single
 * fromUserId, and both fields are public and also have getters.
 */
package braberio.youshon.com.httpclient.entity;

import java.util.List;

import braberio.youshon.com.daobase.db.entity.RobotMessage;

public class GetRobotEntity {
    public long fromUserId;
    public List<RobotMessage> listMessage;

    public long getFromUserId() {
        return fromUserId;
    }

    public List<RobotMessage> getListMessage() {
        return listMessage;
    }
}
