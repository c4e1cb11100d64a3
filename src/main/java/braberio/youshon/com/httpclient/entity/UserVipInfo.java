/*
 * One VIP record: an int type code and its end time as text.
 */
package braberio.youshon.com.httpclient.entity;

public class UserVipInfo {
    public int type;
    public String endTime;
}
