package braberio.youshon.com.daobase.db.entity;

/**
 * Posted when a voice file of a message has been downloaded.
 */
public class VoiceMsgDownEvent {
    public String msgID;
    public String voicePath;

    public VoiceMsgDownEvent(String msgID, String voicePath) {
        this.msgID = msgID;
        this.voicePath = voicePath;
    }
}
