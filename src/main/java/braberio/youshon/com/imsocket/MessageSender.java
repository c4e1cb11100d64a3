/*
 * Hands a chat message to IMCoreSendService: it serializes the message to JSON with fastjson under
 * the "message" extra and starts the service with the caller's context.
 */
package braberio.youshon.com.imsocket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.imsocket.service.IMCoreSendService;

/**
 * 消息发送器
 *
 */
public class MessageSender {

    public static void sendMessage(Context context, Message message) {
        Intent intent = new Intent(context, IMCoreSendService.class);
        Bundle bundle = new Bundle();
        bundle.putString("message", JSON.toJSONString(message));
        intent.putExtras(bundle);
        context.startService(intent);
    }

}
