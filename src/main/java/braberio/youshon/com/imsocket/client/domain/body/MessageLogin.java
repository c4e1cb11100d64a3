/*
 * Immutable login payload: all three values are fixed by the constructor and only have getters, so
 * a different user or app needs a new instance.
 */
package braberio.youshon.com.imsocket.client.domain.body;

/**
 * 登录消息体：userName 为用户 id。
 */
public class MessageLogin {
    private String userName;
    private String password;
    private int appId;

    public MessageLogin(String userName, String password, int appId) {
        this.userName = userName;
        this.password = password;
        this.appId = appId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public int getAppId() {
        return appId;
    }
}
