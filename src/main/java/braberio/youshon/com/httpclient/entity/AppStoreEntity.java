/*
 * Plain data holder for one entry of the list that an AppStoreRsp body carries.
 */
package braberio.youshon.com.httpclient.entity;

public class AppStoreEntity {
    public String name;
    public String imgUrl;
    public String remark;
    public String num;
    public String fileUrl;
}
