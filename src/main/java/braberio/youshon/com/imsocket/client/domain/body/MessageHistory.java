/*
 * Request bean for fetching a user's message history between two dates; it does not check that
 * either date is set or that startTime comes before endTime.
 */
package braberio.youshon.com.imsocket.client.domain.body;

import java.util.Date;

/**
 * 历史消息请求体。
 */
public class MessageHistory {
    /**
     * Date is mutable and the setter stores the reference it is given, so changing that Date
     * object later also changes this request.
     */
    private Date startTime;
    private Date endTime;
    private String userId;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
