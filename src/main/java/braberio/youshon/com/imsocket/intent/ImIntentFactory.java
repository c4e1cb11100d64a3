/*
 * Builds explicit intents that start ImMsgHandleService, each tagged with an action code under
 * "cbtkey" (1 connect, 2 login, 3 message) and a caller-chosen callback key stored under a name
 * specific to that action. Nothing is started here; the caller decides what to do with the intent.
 */
package braberio.youshon.com.imsocket.intent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import braberio.youshon.com.imsocket.client.domain.Message;
import braberio.youshon.com.imsocket.service.ImMsgHandleService;

public class ImIntentFactory {

    public static Intent createConnectIntent(Context context,int callbackKey) {
        Intent connIntent = new Intent(context, ImMsgHandleService.class);

        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 1);
        bundle.putInt("conncbkey",callbackKey);
        connIntent.putExtras(bundle);

        return connIntent;
    }


    public static Intent createLoginIntent(Context context,int callbackKey) {

        Intent connIntent = new Intent(context, ImMsgHandleService.class);

        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey",2);
        bundle.putInt("logincbkey",callbackKey);
        connIntent.putExtras(bundle);
        return connIntent;
    }

    public static Intent createMessageIntent(Context context,int callbackKey,Message message) {

        Intent connIntent = new Intent(context, ImMsgHandleService.class);

        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 3);
        bundle.putInt("msgcbkey", callbackKey);
        // The Message travels as a fastjson string, so only the properties fastjson writes out
        // reach the receiving service.
        bundle.putString("im_message_body", JSON.toJSONString(message));
        connIntent.putExtras(bundle);

        return connIntent;
    }

}
