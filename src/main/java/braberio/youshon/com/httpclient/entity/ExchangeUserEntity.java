/*
 * One list item of an ExchangeUserRsp body; only the nickname is kept.
 */
package braberio.youshon.com.httpclient.entity;

public class ExchangeUserEntity {
    public String nickName;

    public String getNickName() {
        return nickName;
    }
}
