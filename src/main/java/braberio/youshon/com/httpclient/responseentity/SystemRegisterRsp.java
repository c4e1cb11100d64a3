/*
 * Response envelope whose body carries a session id, a long user id, a user name and a password.
 */
package braberio.youshon.com.httpclient.responseentity;

public class SystemRegisterRsp extends BaseRsp<SystemRegisterRsp.Body> {

    public static class Body {
        public String sessionId;
        public long userId;
        public String userName;
        public String password;
    }
}
