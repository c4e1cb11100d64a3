package braberio.youshon.com.httpclient.entity;

/**
 * A bound third-party account: typethird 1 = WeChat, 2 = QQ.
 */
public class ThirdPartyEntity {
    public int id;
    public Integer typethird;
}
