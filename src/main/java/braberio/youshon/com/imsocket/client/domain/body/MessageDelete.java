/*
 * Request bean for deleting messages on behalf of one user; msgIds is held as a single joined
 * string and is neither split nor checked here.
 */
package braberio.youshon.com.imsocket.client.domain.body;

/**
 * 删除消息请求体：msgIds 为逗号分隔的消息 id。
 */
public class MessageDelete {
    private String msgIds;
    private String userId;

    public String getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
