/*
 * Stores a list of greeting texts in shared preferences under indexed keys, then sends a randomly
 * chosen one as a chat message to one or more users through MessageSender. cacheGreetings writes
 * the entries and sendGreeting reads them, falling back to "Hi" when no stored text is found.
 */
package braberio.youshon.com.imsocket;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.entity.GetMessageEntity;
import braberio.youshon.com.util.prefs.SharedPrefs;

/**
 * 招呼发送助手
 *
 */
public class GreetingHelper {

    public static void cacheGreetings(ArrayList<GetMessageEntity> list) {
        // A null or empty list leaves the stored greetings untouched; a shorter list overwrites
        // only its own indexes.
        if (null == list || 0 == list.size() ) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            GetMessageEntity entity = list.get(i);
            SharedPrefs.putString("sy_say_hi_key_" + i, entity.content);
        }
    }

    public static void sendGreeting(Context context, long toId) {
        if(toId <= 0) {
            return;
        }
        // Each try draws 0..99 and narrows the key range, mod 20, then 10, 5, 3 and 2. With
        // greetings stored only at indexes 0 to 2, the mod-3 try always hits.
        String greeting = SharedPrefs.getString("sy_say_hi_key_" + Math.abs((new Random()).nextInt(100))%20);
        if(TextUtils.isEmpty(greeting)) {
            greeting = SharedPrefs.getString("sy_say_hi_key_" + Math.abs((new Random()).nextInt(100))%10);
        }
        if(TextUtils.isEmpty(greeting)) {
            greeting = SharedPrefs.getString("sy_say_hi_key_" + Math.abs((new Random()).nextInt(100))%5);
        }
        if(TextUtils.isEmpty(greeting)) {
            greeting = SharedPrefs.getString("sy_say_hi_key_" + Math.abs((new Random()).nextInt(100))%3);
        }
        if(TextUtils.isEmpty(greeting)) {
            greeting = SharedPrefs.getString("sy_say_hi_key_" + Math.abs((new Random()).nextInt(100))%2);
        }
        if(TextUtils.isEmpty(greeting)) {
            greeting = "Hi";
        }
        Message message = new Message();
        message.setIsRead(1);
        message.setToId(toId);
        message.setFromId(UserSession.getInstance().getUserId());
        message.setMsgId(UUID.randomUUID().toString());
        message.setMsgTime(String.valueOf((new Date()).getTime()));
        message.setText(greeting);
        message.setType("1001");
        message.setExtraType(1);
        message.setTag(1001);
        message.setMagWay(2);
        MessageSender.sendMessage(context, message);
    }

    public static void sendGreetings(Context context, long[] toIds) {
        if(null == toIds || 0 == toIds.length) {
            return;
        }
        // Each recipient gets its own random draw, so greetings can differ between ids;
        // sendGreeting skips ids of zero or less.
        for (int i = 0; i < toIds.length; i++) {
            sendGreeting(context,toIds[i]);
        }
    }

}
