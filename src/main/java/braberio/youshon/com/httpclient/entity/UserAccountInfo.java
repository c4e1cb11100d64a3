/*
 * Username and password pair with a no-argument constructor and a two-argument constructor; only
 * userName has a getter.
 */
package braberio.youshon.com.httpclient.entity;

/**
 * A remembered login; passWord is stored encoded.
 */
public class UserAccountInfo {
    public String userName;
    public String passWord;

    public UserAccountInfo() {
    }

    public UserAccountInfo(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
    }

    public String getUserName() {
        return userName;
    }
}
