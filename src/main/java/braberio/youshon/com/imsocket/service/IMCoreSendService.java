/*
 * Queues outgoing-message intents onto one background thread and, per message, stores it locally
 * and hands it to the matching send path. onStartCommand wraps each intent in a SendTaskRunnable
 * and submits it to a single-thread executor, which is created in onCreate and shut down in
 * onDestroy, so tasks run one at a time in arrival order. handleSendIntent parses the JSON under
 * the "message" extra and drops any message whose msgId is already in sentMessageIds. Otherwise it
 * saves the message and a recent-contact row. Text is then sent through the application object,
 * while image and voice files are uploaded with callbacks that receive the message.
 */
package braberio.youshon.com.imsocket.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.RecentContact;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.httpclient.HttpClient;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.utils.ImStatLogger;

public class IMCoreSendService extends Service {

    private ExecutorService executor = null;
    /**
     * Wrapped as a synchronized list so concurrent add, remove and contains calls keep it
     * consistent; contains scans every id kept.
     */
    final List<String> sentMessageIds = Collections.synchronizedList(new ArrayList<String>());
    @Override
    public void onCreate() {
        Log.d("IMCoreSendService","onCreate");
        super.onCreate();
        initExecutor();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("IMCoreSendService","onDestroy");
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("IMCoreSendService","onStartCommand");
        submitIntent(intent);
        // Android may redeliver the intent after the process is killed; the msgId check only
        // catches repeats this process has seen, since the list lives in memory.
        return Service.START_REDELIVER_INTENT;
    }


    private void initExecutor() {
        if (executor == null) {
            // onCreate runs before any onStartCommand, so executor exists when submitIntent uses
            // it.
            executor = Executors.newSingleThreadExecutor();
        }
    }


    private void submitIntent(Intent intent){
        executor.submit(new SendTaskRunnable(this,intent));
    }


    /**
     * Package-visible and not called from inside this class.
     */
    final void handleSendIntent(Intent intent) {

        if(intent == null) {
            return;
        }

        String json = intent.getStringExtra("message");
        if(TextUtils.isEmpty(json)){
            return;
        }
        // A string that parses to null or to a message without a msgId is dropped, since the id is
        // the deduplication and storage key.
        Message msg = JSON.parseObject(json,Message.class);
        if(msg == null || TextUtils.isEmpty(msg.getMsgId())){
            return;
        }

        if (sentMessageIds.contains(msg.getMsgId())) {
            return;
        }

        // The id is recorded before any send attempt; a failed upload forgets it (upload
        // callbacks), so a resend with the same id goes through.
        sentMessageIds.add(msg.getMsgId());
        ImStatLogger.log("Send Message List: ", sentMessageIds.toString());

        // messages with extra type 1 are not stored locally
        if (msg.getExtraType() != 1) {
            YSDaoMaster.getInstance().insertOrReplace(msg);
            // Unread count is 0 because the message is outgoing; the contact row is keyed on the
            // recipient toId.
            YSDaoMaster.getInstance().insertOrReplace(createRecentContact(msg,0));
            // Posted only after both inserts, so a listener that re-queries unread counts reads
            // the new rows.
            EventBus.getDefault().post(new QueryUnreadCountEvent());
        }

        ImStatLogger.log("MessageSend: ", msg.toString());

        // Type is compared as a string: 1001 goes straight to the text sender, 5001 and 5003
        // upload first, and any other type is stored but not sent here; toId+"" turns the id into
        // a String.
        if(msg.getType().equals("1001")){
            YouShonApplication.getInstance().sendTextMessage(msg.getText(),msg.getToId()+"",msg.getMsgId(),msg.getTag(),msg.getMagWay());
        }else if(msg.getType().equals("5001")){
            // url holds a local file path; if the file is gone the method returns, and the id
            // recorded above stays in the list.
            File file = new File(msg.getUrl());
            if(!file.exists()){
                return;
            }
            // The length is replaced by the real file size, e.g. a 204800-byte file sets 204800
            // whatever the intent carried.
            msg.setLength(file.length());
            // The configured base is a plain prefix with the query appended directly, so it must
            // already end in a separator such as ? or &; Uri.encode escapes the name, e.g. "a
            // b.jpg" becomes "a%20b.jpg".
            String url = ConfigManager.getInstance().getConfig().getImFileUploadUrl() + "fileType=5001&fileName=" + Uri.encode(msg.getFileName());
            HttpClient.upload()
                    .setUrl(url)
                    .addHeader("Content-Type", "multipart/form-data")
                    .setFile(file, MediaType.parse("multipart/form-data; boundary=m8XxhlboFUsiiJIA8FNzJYrTuTAmgQ"), "userFile")
                    .build()
                    .execute(new ImageUploadCallback(IMCoreSendService.this, msg));
        }else if(msg.getType().equals("5003")){
            File file = new File(msg.getUrl());
            if(!file.exists()){
                return;
            }
            msg.setLength(file.length());
            String url = ConfigManager.getInstance().getConfig().getImFileUploadUrl() + "fileType=5003&fileName=" + Uri.encode(msg.getFileName());
            // Voice follows the image path with file type 5003, but any exception while building
            // or starting the upload is caught and only printed.
            try {
                HttpClient.upload()
                        .setUrl(url)
                        .addHeader("Content-Type", "multipart/form-data")
                        .setFile(file, MediaType.parse("multipart/form-data; boundary=m8XxhlboFUsiiJIA8FNzJYrTuTAmgQ"), "userFile")
                        .build()
                        .execute(new VoiceUploadCallback(IMCoreSendService.this, msg));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    private RecentContact createRecentContact(Message message,int unreadCount) {
        // Returns null for a null message; types other than the five listed below leave the
        // preview text unset.
        if (message == null) return null;
        RecentContact contact = new RecentContact();
        contact.setUserId(message.getToId());
        contact.setUnreadcount(unreadCount);

        if(message.getType().equals("1001")){
            contact.setText(message.getText());
        }else if(message.getType().equals("5001")){
            contact.setText("[图片]");
        }else if(message.getType().equals("5002")){
            contact.setText("[视频]");
        }else if(message.getType().equals("5003")){
            contact.setText("[语音]");
        }else if(message.getType().equals("5004")){
            contact.setText("[文件]");
        }

        contact.setMsgTime(message.getMsgTime());
        contact.setMsgId(message.getMsgId());
        return contact;
    }

}
