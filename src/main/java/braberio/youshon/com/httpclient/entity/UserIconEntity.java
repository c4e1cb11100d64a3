/*
 * One entry of a UserIconRsp list: an int type code and a photo URL.
 */
package braberio.youshon.com.httpclient.entity;

/**
 * type 120 = avatar.
 */
public class UserIconEntity {
    public int type;
    public String photoUrl;
}
