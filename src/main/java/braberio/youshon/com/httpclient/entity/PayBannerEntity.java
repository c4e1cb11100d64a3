/*
 * Banner item from a PayBannerRsp list: an image, a name, an int type, an actions string, a
 * download link and a web link. Only type and the two links have getters.
 */
package braberio.youshon.com.httpclient.entity;

/**
 * type 1 = download (downurl), 2 = web page (neturl).
 */
public class PayBannerEntity {
    public String BannerImage;
    public String name;
    public int type;
    public String actions;
    public String downurl;
    public String neturl;

    public int getType() {
        return type;
    }

    public String getDownurl() {
        return downurl;
    }

    public String getNeturl() {
        return neturl;
    }
}
