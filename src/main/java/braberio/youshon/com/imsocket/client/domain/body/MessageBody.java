/*
 * Plain mutable bean for one chat or command message, with one private field and one getter and
 * setter pair per value and no validation or defaults. Each field keeps its language default until
 * a setter runs: null for the String and Long fields, 0 for the int fields.
 */
package braberio.youshon.com.imsocket.client.domain.body;

/**
 * 聊天/命令消息体（type 1001 文本、1002 位置、5001 图片、5002 视频、5003 语音、6001 命令）。
 */
public class MessageBody {
    private String fromId;
    private String toId;
    private String msgId;
    /**
     * type is a primitive int, so a body whose type was never set reads as 0 rather than null; the
     * class comment lists the codes in use.
     */
    private int type;
    private String text;
    private String cmd;
    /**
     * Coordinates are kept as strings, so no numeric parsing or range check happens here.
     */
    private String lat;
    private String lng;
    private String addr;
    private String url;
    private String fileName;
    /**
     * length and timeLength are boxed Long, so unlike the int fields they stay null when never
     * set, and a caller that unboxes them must check for null first.
     */
    private Long length;
    private Long timeLength;
    private String coverImg;
    /**
     * tag and magWay default to 0; ImageUploadCallback passes the same-named values of the
     * database Message on to sendFileMessage.
     */
    private int tag;
    private int magWay;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public Long getLength() {
        return length;
    }

    public void setLength(Long length) {
        this.length = length;
    }

    public Long getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(Long timeLength) {
        this.timeLength = timeLength;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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
