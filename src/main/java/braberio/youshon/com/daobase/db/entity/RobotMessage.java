/*
 * Row of the RobotMessage table, keyed by msgId and tied to one robot by robotId. YSDaoMaster
 * lists a robot's unsent rows (msgType 1) in storage order and marks each one sent by setting
 * msgType to 2.
 */
package braberio.youshon.com.daobase.db.entity;

/**
 * 机器人消息: type 1001 text, 5001 picture, 5003 voice; msgType 1 unsent, 2 sent.
 */
public class RobotMessage {
    private String msgId;
    private long robotId;
    /**
     * Public and without getters. Being neither static nor transient, they are columns just like
     * the private fields.
     */
    public int type;
    public int msgType;
    private String content;
    private String downUrl;
    private long timelength;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getRobotId() {
        return robotId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public long getTimelength() {
        return timelength;
    }

    public void setTimelength(long timelength) {
        this.timelength = timelength;
    }
}
