/*
 * Response envelope for a login body: session id, user id and user name as strings, a password,
 * and int sex, isbinding and oneLoginStatus fields, the last of which also has a getter.
 */
package braberio.youshon.com.httpclient.responseentity;

public class ThirdLoginRsp extends BaseRsp<ThirdLoginRsp.Body> {

    public static class Body {
        public String sessionId;
        public String userId;
        public String userName;
        public String passWord;
        public int sex;
        public int isbinding;
        public int oneLoginStatus;

        public int getOneLoginStatus() {
            return oneLoginStatus;
        }
    }
}
