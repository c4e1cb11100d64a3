/*
 * Row of the RecentContact table, one per peer userId, filled through setters and read back
 * through the recent-chat join in YSDaoMaster. In that join, msgId looks up the message type, and
 * unreadcount is summed or reset to 0.
 */
package braberio.youshon.com.daobase.db;

/**
 * 最近联系人: the last message with one user and the unread count.
 */
public class RecentContact {
    private long userId;
    private String msgId;
    private String text;
    private String msgTime;
    private int unreadcount;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setUnreadcount(int unreadcount) {
        this.unreadcount = unreadcount;
    }
}
