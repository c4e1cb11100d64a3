/*
 * Row of SayHiInfo keyed by userId, filled by YSDaoMaster with System.currentTimeMillis and read
 * back by reflection.
 */
package braberio.youshon.com.daobase.db;

/**
 * 最后一次打招呼的时间 (ms).
 */
public class SayHiInfo {
    private long userId;
    private long lastSayhiTime;

    public long getUserId() {
        return userId;
    }

    public long getLastSayhiTime() {
        return lastSayhiTime;
    }
}
