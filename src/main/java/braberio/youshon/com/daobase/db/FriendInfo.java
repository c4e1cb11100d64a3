/*
 * Row of the FriendInfo table, keyed by userId. YSDaoMaster reads its type back in the friend-type
 * query and the recent-chat join, and the friend-type query returns -1 when no row exists.
 */
package braberio.youshon.com.daobase.db;

/**
 * 好友: type 1 greeted, 2 free chat.
 */
public class FriendInfo {
    private long userId;
    private int type;

    public FriendInfo() {
    }

    public FriendInfo(long userId, int type) {
        this.userId = userId;
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
