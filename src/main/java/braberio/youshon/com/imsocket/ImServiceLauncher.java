/*
 * Starts IMCoreService with command intents built on the application context. The integer under
 * im_client_type_key selects the command: 1 to connect, 2 to disconnect and 3 to send. The other
 * extras carry that command's arguments. The send commands differ in im_client_msg_type_key:
 * sendTextMessage sets 1001, sendFileMessage 5001 and sendVoiceMessage 5003. Every method needs
 * YouShonApplication.getInstance() to be non-null, since it supplies both the intent's context and
 * the startService call.
 */
package braberio.youshon.com.imsocket;

import android.content.Intent;

import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.imsocket.service.IMCoreService;

/**
 * im服务启动器，主要是向im-core服务发启动命令
 *
 */
public class ImServiceLauncher {

    /**
     * The connection settings travel as extras for the service to read when it handles command 1.
     */
    public static void startConnect(String ip,int port,long userId,String password, int appId) {
        Intent intent = new Intent(YouShonApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 1);
        intent.putExtra("im_client_key_ip",ip);
        intent.putExtra("im_client_key_port",port);
        intent.putExtra("im_client_key_userid",userId);
        intent.putExtra("im_client_key_pwd",password);
        intent.putExtra("im_client_key_appid",appId);
        YouShonApplication.getInstance().startService(intent);
    }

    public static void startDisconnect() {
        Intent intent = new Intent(YouShonApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 2);
        YouShonApplication.getInstance().startService(intent);
    }

    /**
     * toId travels as a String here, unlike the long ids that GreetingHelper uses.
     */
    public static void sendTextMessage(String text,String toId,String msgId,int tag,int magWay) {
        Intent intent = new Intent(YouShonApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid",toId);
        intent.putExtra("im_client_key_text",text);
        intent.putExtra("im_client_key_msgid",msgId);
        intent.putExtra("im_client_key_tag",tag);
        intent.putExtra("im_client_key_magway",magWay);
        intent.putExtra("im_client_msg_type_key",1001);
        YouShonApplication.getInstance().startService(intent);
    }

    /**
     * File messages send a URL, file name and length in place of text.
     */
    public static void sendFileMessage(String url,String fileName,long fileSize,String toId,String msgId,int tag,int magWay) {
        Intent intent = new Intent(YouShonApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid",toId);
        intent.putExtra("im_client_key_url",url);
        intent.putExtra("im_client_key_filename",fileName);
        intent.putExtra("im_client_key_msgid",msgId);
        intent.putExtra("im_client_key_filelength",fileSize);
        intent.putExtra("im_client_key_tag",tag);
        intent.putExtra("im_client_key_magway",magWay);
        intent.putExtra("im_client_msg_type_key",5001);
        YouShonApplication.getInstance().startService(intent);
    }

    /**
     * Same extras as sendFileMessage plus im_client_key_timelength, under message type 5003.
     */
    public static void sendVoiceMessage(String url,String fileName,long fileSize,long timeLength,String toId,String msgId,int tag,int magWay) {
        Intent intent = new Intent(YouShonApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 3);
        intent.putExtra("im_client_key_toid",toId);
        intent.putExtra("im_client_key_url",url);
        intent.putExtra("im_client_key_filename",fileName);
        intent.putExtra("im_client_key_msgid",msgId);
        intent.putExtra("im_client_key_filelength",fileSize);
        intent.putExtra("im_client_key_timelength",timeLength);
        intent.putExtra("im_client_key_tag",tag);
        intent.putExtra("im_client_key_magway",magWay);
        intent.putExtra("im_client_msg_type_key",5003);
        YouShonApplication.getInstance().startService(intent);
    }

}
