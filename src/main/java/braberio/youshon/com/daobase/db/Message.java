/*
 * Row of the Message table, keyed by msgId, for both sent and received chat messages. YSDaoMaster
 * stores it whole with insertOrReplace and pages through it by sender and receiver. It also
 * changes single columns in place: msgType and msgTime on delivery, and isRead and url for voice
 * messages. updateMessage copies the values of one message into another object.
 */
package braberio.youshon.com.daobase.db;

/**
 * 聊天消息. msgType: 1 sending, 2 delivered, 4 failed, 7 received.
 */
public class Message {
    /**
     * Primary key, so inserting a message with an existing msgId replaces the stored row.
     */
    private String msgId;
    private long fromId;
    private long toId;
    private String type;
    private String text;
    private String url;
    private String fileName;
    private long length;
    private long timeLength;
    /**
     * Stored as TEXT, but the queries cast it to INTEGER to sort, so it must hold a number in text
     * form for the ordering to hold.
     */
    private String msgTime;
    /**
     * Set to 1 by YSDaoMaster.updateMsgVoiceIsRead.
     */
    private int isRead;
    private int msgType;
    private int extraType;
    private int tag;
    private int magWay;

    /**
     * Overwrites every field with the values of m, msgId included, so afterwards this object
     * stands for the same message. m must not be null.
     */
    public void updateMessage(Message m) {
        msgId = m.msgId;
        fromId = m.fromId;
        toId = m.toId;
        type = m.type;
        text = m.text;
        url = m.url;
        fileName = m.fileName;
        length = m.length;
        timeLength = m.timeLength;
        msgTime = m.msgTime;
        isRead = m.isRead;
        msgType = m.msgType;
        extraType = m.extraType;
        tag = m.tag;
        magWay = m.magWay;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * The long field is boxed on each call, so compare two results with equals rather than ==.
     */
    public Long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getExtraType() {
        return extraType;
    }

    public void setExtraType(int extraType) {
        this.extraType = extraType;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getMagWay() {
        return magWay;
    }

    public void setMagWay(int magWay) {
        this.magWay = magWay;
    }
}
