package braberio.youshon.com.zhiyue.robot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.daobase.db.entity.RobotMessage;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.imsocket.service.ImCoreReceiverService;
import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.NetworkUtils;

public class RobotMsgSender extends Thread {
    private Context context;
    private int indexSend = 0;
    private ArrayList<RobotMessage> list;
    private volatile boolean isInterrupt = false;

    public RobotMsgSender(Context context, ArrayList<RobotMessage> list) {
        this.context = context;
        this.list = list;
    }

    public void startSending() {
        Logger.log("RobotMsgSendThread", "startSendMsg thread name: " + Thread.currentThread()
                .getName());
        start();
    }

    public void cancel() {
        isInterrupt = true;
    }

    @Override
    public void run() {
        while (!isInterrupt) {
            try {
                int timeDelay = Math.abs(new Random().nextInt(60)) * 1000;
                ImStatLogger.log("RobotMsgSendTime", "RobotMsgSendTime: " + timeDelay + " thread name: " + Thread.currentThread()
                        .getName());
                if (!isInterrupt) {
                    sleep((long) timeDelay);
                    if (isInterrupt) {
                        return;
                    }
                    sendNext();
                } else {
                    return;
                }
            } catch (Exception e) {
                // a failed round does not stop the sender
                Logger.log("RobotMsgSendThread", "send round failed: " + e);
            }
        }
    }

    private void sendNext() {
        ImStatLogger.log("RobotMsgSendThread", "sendMsg thread name: " + Thread.currentThread()
                .getName());
        if (list == null || list.size() == 0) {
            isInterrupt = true;
        } else if (indexSend >= list.size()) {
            isInterrupt = true;
        } else if (NetworkUtils.isNetworkConnected(context)) {
            Message msg = null;
            RobotMessage robotMessage = list.get(indexSend);
            if (robotMessage == null || robotMessage.msgType != 1) {
                indexSend++;
                return;
            }
            if (robotMessage.type == 1001) {
                msg = buildTextMessage(robotMessage.getContent(), robotMessage.getRobotId());
            } else if (robotMessage.type == 5001) {
                msg = buildFileMessage(robotMessage.getDownUrl(), "", 0, robotMessage.getRobotId());
            } else if (robotMessage.type == 5003) {
                msg = buildVoiceMessage(robotMessage.getDownUrl(), "", robotMessage.getTimelength(), robotMessage.getRobotId());
            }
            try {
                if (msg != null) {
                    dispatchMessage(msg);
                }
                markAsRead(robotMessage);
            } finally {
                indexSend++;
            }
        }
    }

    private void markAsRead(RobotMessage robotMessage) {
        robotMessage.msgType = 2;
        YSDaoMaster.getInstance()
                .updateRobotHasReadMsg(robotMessage.getMsgId());
    }

    private void dispatchMessage(Message msg) {
        ImStatLogger.log("RobotMsgSendThread", "sendMessage:" + msg.toString() + " thread name: " + Thread.currentThread()
                .getName());
        Intent intent = new Intent(context, ImCoreReceiverService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 4);
        bundle.putString("im_message_body", JSON.toJSONString(msg));
        intent.putExtras(bundle);
        context.startService(intent);
    }

    private Message buildTextMessage(String text, long fromId) {
        Message body = buildBaseMessage(fromId);
        body.setText(text);
        body.setType("1001");
        return body;
    }

    private Message buildFileMessage(String url, String name, long size, long fromId) {
        Message body = buildBaseMessage(fromId);
        body.setType("5001");
        body.setUrl(url);
        body.setFileName(name);
        body.setLength(size);
        body.setMsgType(1);
        return body;
    }

    private Message buildVoiceMessage(String url, String name, long seconds, long fromId) {
        Message body = buildBaseMessage(fromId);
        body.setType("5003");
        body.setUrl(url);
        body.setFileName(name);
        body.setTimeLength(seconds);
        return body;
    }

    private Message buildBaseMessage(long fromId) {
        Message body = new Message();
        body.setIsRead(1);
        body.setToId(UserSession.getInstance()
                .getUserId());
        body.setFromId(fromId);
        body.setMsgId(UUID.randomUUID()
                .toString());
        body.setMsgTime(String.valueOf(new Date().getTime()));
        return body;
    }
}
