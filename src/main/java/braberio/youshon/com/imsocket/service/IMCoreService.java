/*
 * Turns intent extras into socket actions on the SocketClient singleton: connect, disconnect or
 * send a message. onStartCommand hands each intent to dispatchIntent on the main thread, with no
 * executor in between, and the integer extra "im_client_type_key" picks the action. For a send,
 * the message type, recipient, id, tag and magWay are read from extras, and MessageHelp builds the
 * Message passed to sendMessage. A static field exposes the live service through getInstance.
 */
package braberio.youshon.com.imsocket.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import braberio.youshon.com.imsocket.client.domain.Message;
import braberio.youshon.com.imsocket.client.util.MessageHelp;
import braberio.youshon.com.imsocket.socket.SocketClient;

public class IMCoreService extends Service {

    /**
     * Set by the first onCreate; onDestroy clears it only while it still points at this object.
     */
    private static IMCoreService instance;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("IMCoreService","onStartCommand");
        dispatchIntent(intent);
        // After a process kill Android redelivers the intent, so a connect or send can run again
        // on restart.
        return Service.START_REDELIVER_INTENT;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.d("IMCoreService","onCreate");
        super.onCreate();
        if(instance == null){
            instance = this;
        }
    }

    @Override
    public void onDestroy() {
        Log.d("IMCoreService","onDestroy");
        if(instance == this){
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * Returns null while the service is not created.
     */
    public static IMCoreService getInstance(){
        return instance;
    }

    private void dispatchIntent(Intent intent){
        if(intent == null){
            return;
        }
        // -1 when the extra is absent; that and any value other than 1, 2 or 3 are ignored.
        int type = intent.getIntExtra("im_client_type_key",-1);
        if(type == 1){
            handleConnect(intent);
        }else if(type == 2){
            disconnect();
        }else if(type == 3){
            handleSendMessage(intent);
        }
    }



    private void handleConnect(Intent intent){
        String ip = intent.getStringExtra("im_client_key_ip");
        // Missing extras fall back to port 9066, userId -1 and appId 1918; ip and pwd have no
        // default and may be null.
        int port = intent.getIntExtra("im_client_key_port",9066);
        long userId = intent.getLongExtra("im_client_key_userid",-1L);
        String pwd = intent.getStringExtra("im_client_key_pwd");
        int appId = intent.getIntExtra("im_client_key_appid",1918);
        SocketClient.getInstance().connect(ip,port,userId,pwd,appId);
    }

    private void disconnect(){
        SocketClient.getInstance().disconnectIfActive();
    }



    private void handleSendMessage(Intent intent){
        int type = intent.getIntExtra("im_client_msg_type_key",-1);
        Message msg = null;
        String toId = intent.getStringExtra("im_client_key_toid");

        String msgId = intent.getStringExtra("im_client_key_msgid");

        // tag and magWay default to -1 when absent and reach MessageHelp unchanged.
        int tag = intent.getIntExtra("im_client_key_tag",-1);

        int magWay = intent.getIntExtra("im_client_key_magway",-1);

        if(type == 6000){
            // CMD
            String cmd = intent.getStringExtra("im_client_key_cmd");
            // The command builder takes no msgId, tag or magWay, so the values read above are not
            // applied and the id is random.
            msg = MessageHelp.getInstance().createCmdMessage(cmd,toId);
        }else if(type == 1001){
            // Text
            String text = intent.getStringExtra("im_client_key_text");
            msg = MessageHelp.getInstance().createTextMessage(text,toId,msgId,tag,magWay);
        }else if(type == 5001){
            // Photo
            String url = intent.getStringExtra("im_client_key_url");
            String fileName = intent.getStringExtra("im_client_key_filename");
            // Length defaults to 0 when the extra is missing; IMCoreSendService overwrites it with
            // the real size.
            long length = intent.getLongExtra("im_client_key_filelength",0L);
            msg = MessageHelp.getInstance().createImgMessage(url,fileName,length,toId,msgId,tag,magWay);
        }else if(type == 5003){
            // Voice
            String url = intent.getStringExtra("im_client_key_url");
            String fileName = intent.getStringExtra("im_client_key_filename");
            long length = intent.getLongExtra("im_client_key_filelength",0L);
            long timeLength = intent.getLongExtra("im_client_key_timelength",0L);
            msg = MessageHelp.getInstance().createVoiceMessage(url,fileName,length,timeLength,toId,msgId,tag,magWay);
        }
        // Type values other than 6000, 1001, 5001 and 5003 leave msg null, and that null is what
        // sendMessage receives.
        SocketClient.getInstance().sendMessage(msg);
    }

}
