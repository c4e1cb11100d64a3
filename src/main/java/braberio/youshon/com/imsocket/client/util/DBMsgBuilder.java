/*
 * Turns protocol messages into database rows and derives recent-contact entries from stored
 * messages. Both message builders copy by serializing the protocol payload with fastjson and
 * parsing it back into the database type, so values carry over only where property names match.
 */
package braberio.youshon.com.imsocket.client.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.RecentContact;

/**
 * 协议消息体 -> 本地数据库消息；收到的消息 isRead 为 0。
 */
public class DBMsgBuilder {

    public static Message dbMessageBuilder(braberio.youshon.com.imsocket.client.domain.Message msg) {
        return JSON.parseObject(JSON.toJSONString(msg.getObject()), Message.class);
    }

    //1009 离线消息列表
    public static ArrayList<Message> dbListMessageBuilder(braberio.youshon.com.imsocket.client.domain.Message msg) {
        // Parses the payload as a JSON array and copies the result into a new ArrayList that the
        // caller may modify.
        return new ArrayList<>(JSON.parseArray(JSON.toJSONString(msg.getObject()), Message.class));
    }

    //最近联系人以发送者为 key
    public static RecentContact recentContactBuilder(Message message, int unreadCount) {
        RecentContact contact = new RecentContact();
        contact.setUserId(message.getFromId());
        contact.setUnreadcount(unreadCount);
        // Types 5001 to 5004 get a bracketed placeholder label instead of text, and every other
        // type falls back to the message text, which may be null; getType() must not be null here
        // because equals is called on it.
        if (message.getType().equals("5001")) {
            contact.setText("[图片]");
        } else if (message.getType().equals("5002")) {
            contact.setText("[视频]");
        } else if (message.getType().equals("5003")) {
            contact.setText("[语音]");
        } else if (message.getType().equals("5004")) {
            contact.setText("[文件]");
        } else {
            contact.setText(message.getText());
        }
        contact.setMsgTime(message.getMsgTime());
        contact.setMsgId(message.getMsgId());
        return contact;
    }
}
