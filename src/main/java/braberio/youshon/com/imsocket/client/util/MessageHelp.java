/*
 * Builds outgoing chat-protocol messages. Each public method picks an outer Message code and, for
 * chat content, a body type, then fills a body object and attaches it with setObject. Chat bodies
 * get their header from getCommonMessage, which stamps the sender from the user id held by the
 * SocketClient singleton, so that client should know the current user before these builders run.
 * One header path mints a random UUID as the message id; the other keeps a caller-supplied id and
 * adds tag and magWay. Messages are only built here; sending is left to the caller.
 */
package braberio.youshon.com.imsocket.client.util;

import java.util.Date;
import java.util.UUID;

import braberio.youshon.com.imsocket.client.domain.Message;
import braberio.youshon.com.imsocket.client.domain.body.MessageBody;
import braberio.youshon.com.imsocket.client.domain.body.MessageDelete;
import braberio.youshon.com.imsocket.client.domain.body.MessageHistory;
import braberio.youshon.com.imsocket.client.domain.body.MessageLogin;
import braberio.youshon.com.imsocket.socket.SocketClient;

public class MessageHelp {

    /**
     * Created on the first getInstance call; the class keeps no per-instance state, so all callers
     * share one builder.
     */
    private static MessageHelp instance = null;

    public static MessageHelp getInstance() {
        if (instance == null) {
            instance = new MessageHelp();
        }
        return instance;
    }

    //登陆请求消息
    public Message createLoginMessage(String userName,
                                      String password, int appId) {
        // Login uses outer code 2001 and skips getCommonMessage, so it carries no fromId, toId or
        // msgId, only the credentials and appId.
        Message message = new Message(2001);
        MessageLogin login = new MessageLogin(userName, password, appId);
        message.setObject(login);
        return message;
    }

    //文本消息
    public Message createTextMessage(String text, String toId) {
        // Outer code 1000 with body type 1001; each call gets a fresh random msgId, so sending the
        // same text twice yields two distinct ids.
        Message message = new Message(1000);
        MessageBody messageBody = getCommonMessage(toId,
                1001);
        messageBody.setText(text);
        message.setObject(messageBody);
        return message;
    }

    //Msg ID构造
    public Message createTextMessage(String text, String toId,String msgId,int tag,int magWay) {
        Message message = new Message(1000);
        // Same text message, but the caller's msgId is kept and tag and magWay are set; the
        // random-id overload leaves those two unset.
        MessageBody messageBody = getCommonMessage(toId,1001,msgId,tag,magWay);
        messageBody.setText(text);
        message.setObject(messageBody);
        return message;
    }




    //Command消息
    public Message createCmdMessage(String cmd, String toId) {
        // Commands have their own outer code 6000 and body type 6001, and only the random-id
        // header.
        Message message = new Message(6000);
        MessageBody messageBody = getCommonMessage(toId,
                6001);
        messageBody.setCmd(cmd);
        message.setObject(messageBody);
        return message;
    }




    //位置消息
    public Message createLocationMessage(String lat,String lng,String addr,
                                          String toId) {
        // Location shares outer code 1000 with text and media; body type 1002 marks it, and lat,
        // lng and addr are kept as the strings given.
        Message message = new Message(1000);
        MessageBody messageBody = getCommonMessage(toId,
                1002);
        messageBody.setLat(lat);
        messageBody.setLng(lng);
        messageBody.setAddr(addr);
        message.setObject(messageBody);
        return message;
    }




    //发送图片请求,,跟图片地址相关
    public Message createImgMessage(String url,String fileName,Long length,
                                        String toId) {
        // Image body type 5001 records url, name and byte length exactly as passed; nothing here
        // reads the file.
        Message message = new Message(1000);
        MessageBody messageBody = getCommonMessage(toId,
                 5001);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(length);
        message.setObject(messageBody);
        return message;
    }


    public Message createImgMessage(String url,String fileName,Long length,
                                    String toId,String msgId,int tag,int magWay) {
        Message message = new Message(1000);
        MessageBody messageBody = getCommonMessage(toId,
                5001,msgId,tag,magWay);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(length);
        message.setObject(messageBody);
        return message;
    }


    //视频
    public Message createVideoMessage(String url,String fileName,Long length,Long timeLength,String coverImg,
                                      String toId) {
        // Video adds duration and cover image under body type 5002 and has no caller-id variant,
        // so its msgId is always random.
        Message message = new Message(1000);
        MessageBody messageBody = getCommonMessage(toId,5002);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(length);
        messageBody.setTimeLength(timeLength);
        messageBody.setCoverImg(coverImg);
        message.setObject(messageBody);
        return message;
    }

    //语音
    public Message createVoiceMessage(String url,String fileName,Long length,Long timeLength,
                                      String toId) {
        Message message = new Message(1000);
        MessageBody messageBody = getCommonMessage(toId,5003);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(length);
        messageBody.setTimeLength(timeLength);
        message.setObject(messageBody);
        return message;
    }


    //语音（带有MsgId）
    public Message createVoiceMessage(String url,String fileName,Long length,Long timeLength,
                                      String toId,String msgId,int tag,int magWay) {
        // Voice with the caller's msgId, tag and magWay; IMCoreService calls this overload so the
        // id from its start intent is kept.
        Message message = new Message(1000);
        MessageBody messageBody = getCommonMessage(toId,5003,msgId,tag,magWay);
        messageBody.setUrl(url);
        messageBody.setFileName(fileName);
        messageBody.setLength(length);
        messageBody.setTimeLength(timeLength);
        message.setObject(messageBody);
        return message;
    }



    //历史
    public Message createHistoryMessage(Date startTime, Date endTime) {
        // The current user goes in as a string taken from SocketClient; start and end dates are
        // not checked, so their order is up to the caller.
        String userId  = String.valueOf(SocketClient.getInstance().getUserId());

        Message message = new Message(4001);
        MessageHistory history = new MessageHistory();
        history.setStartTime(startTime);
        history.setEndTime(endTime);
        history.setUserId(userId);
        message.setObject(history);
        return message;
    }




    public Message createDeleteMessage(String msgIds) {
        String userId  = String.valueOf(SocketClient.getInstance().getUserId());
        // Outer code 7000; msgIds is one string passed through untouched, so how several ids are
        // joined is the caller's choice.
        Message message = new Message(7000);
        MessageDelete delate = new MessageDelete();
        delate.setMsgIds(msgIds);
        delate.setUserId(userId);
        message.setObject(delate);
        return message;
    }

    private MessageBody getCommonMessage(String toId, int type) {
        // String.valueOf turns whatever getUserId returns into text, e.g. a user id 42 becomes
        // fromId "42".
        String fromId = String.valueOf(SocketClient.getInstance().getUserId());
        MessageBody messageBody = new MessageBody();
        messageBody.setFromId(fromId);
        messageBody.setToId(toId);

        //将消息关联id随机生成
        String msgId = UUID.randomUUID().toString();
        messageBody.setMsgId(msgId);

        messageBody.setType(type);

        return messageBody;
    }




    private MessageBody getCommonMessage(String toId, int type,String msgId,int tag,int magWay) {
        String fromId = String.valueOf(SocketClient.getInstance().getUserId());
        MessageBody messageBody = new MessageBody();
        messageBody.setFromId(fromId);
        messageBody.setToId(toId);

        // The caller's msgId is stored with no null or empty check, so keeping ids unique is up to
        // the caller.
        messageBody.setMsgId(msgId);

        messageBody.setType(type);

        //设置Tag
        messageBody.setTag(tag);

        //设置magWay
        messageBody.setMagWay(magWay);

        return messageBody;
    }

}
