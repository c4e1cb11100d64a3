/*
 * Response envelope whose body holds a session id, a string user id, an int lockedStatus, an error
 * message and oneLoginStatus, the last of which has a getter.
 */
package braberio.youshon.com.httpclient.responseentity;

public class UserLoginRsp extends BaseRsp<UserLoginRsp.Body> {

    public static class Body {
        public String sessionId;
        public String userId;
        public int lockedStatus;
        public String errorMessage;
        public int oneLoginStatus;

        public int getOneLoginStatus() {
            return oneLoginStatus;
        }
    }
}
