/*
 * Receives IM callback intents, handles them one at a time on a background thread, and turns
 * incoming chat messages into database rows and EventBus events. onStartCommand wraps each intent
 * in a ReceiverServiceTask for a single-thread executor, whose run calls handleIntent, so intents
 * are handled in submission order and never concurrently. handleIntent branches on the "cbtkey"
 * extra: client messages are parsed and routed by "msgcbkey", while ready-made database messages
 * go to handleStoredMessage. A message is stored only when its id is empty or not yet stored; then
 * the sender's recent-contact row is rebuilt and events are posted.
 */
package braberio.youshon.com.imsocket.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.friend.FriendManager;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.framework.model.MessageAckEvent;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.httpclient.HttpClient;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.imsocket.client.util.DBMsgBuilder;

public class ImCoreReceiverService extends Service {
    /**
     * Single worker thread created in onCreate; every handler below runs on it, so their database
     * reads and writes never interleave with each other.
     */
    private ExecutorService executor = null;

    @Override
    public void onCreate() {
        Log.d("ImCoreCB", "onCreate");
        super.onCreate();
        // onCreate runs before any onStartCommand, so the executor exists by the time
        // dispatchIntent submits to it.
        initExecutor();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("ImCoreCB", "onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        Log.d("ImCoreCB", "onDestroy");
        if (executor != null) {
            // shutdown lets tasks already queued finish but rejects new submissions, and it does
            // not wait for them.
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.d("ImCoreCB", intent.toString());
        dispatchIntent(intent);
        // Returns right after queuing, so the main thread is not held by database work;
        // START_REDELIVER_INTENT asks the system to restart the service and deliver this intent
        // again if the process is killed before the service stops itself.
        return START_REDELIVER_INTENT;
    }

    private void initExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    private void dispatchIntent(final Intent intent) {
        executor.submit(new ReceiverServiceTask(this, intent));
    }

    void handleIntent(Intent intent) {
        if (intent != null) {
            final int cbtype;
            Log.d("ImCoreCB", "type: " + intent.getIntExtra("cbtkey", -1));
            cbtype = intent.getIntExtra("cbtkey", -1);
            // 1: connection, 2: login, 3: IM message, 4: database message
            switch (cbtype) {
                case 1:
                    switch (intent.getIntExtra("conncbkey", -1)) {
                    }
                    break;
                case 2:
                    switch (intent.getIntExtra("logincbkey", -1)) {
                    }
                    break;
                case 3:
                    handleMessageIntent(intent);
                    break;
                case 4:
                    // Type 4 already carries a database Message as JSON, so it skips the
                    // DBMsgBuilder conversion that type 3 messages go through.
                    handleStoredMessage(JSON.parseObject(intent.getStringExtra("im_message_body"), Message.class));
                    break;
            }
        }
    }

    private void handleMessageIntent(Intent intent) {
        int msgtype = intent.getIntExtra("msgcbkey", -1);
        final braberio.youshon.com.imsocket.client.domain.Message
                msg = JSON.parseObject(intent.getStringExtra("im_message_body"), braberio.youshon.com.imsocket.client.domain.Message.class);
        // Every decoded message is recorded here before dispatch, including a missing or unknown
        // "msgcbkey" (default -1), which matches no case below.
        ImStatLogger.log("IM_GET_MESSAGE", msg.toString());
        switch (msgtype) {
            case 1:
                handleNewMessage(msg);
                break;
            case 2:
                onCmdMessageReceived(msg);
                break;
            case 3:
                handleDeliveryAck(msg);
                break;
            case 4:
                handleOfflineMessages(msg);
                break;
            case 5:
                onMessageHistory(msg);
                break;
            case 6:
                onMessageWithExtra(msg, null);
                break;
            case 7:
                onMessageDelete(msg);
                break;
        }
    }

    private void handleDeliveryAck(braberio.youshon.com.imsocket.client.domain.Message msg) {
        final Message message = DBMsgBuilder.dbMessageBuilder(msg);
        // The stored row is updated before MessageAckEvent is posted, so a subscriber that reads
        // the database sees the new acknowledgement state.
        YSDaoMaster.getInstance().updateMsgAck(message.getMsgId(), 2, message.getMsgTime());
        onMessageDeliveryAckReceived(message);
    }

    private void handleOfflineMessages(braberio.youshon.com.imsocket.client.domain.Message msg) {
        // One client message expands into a list of database messages; a null or empty list ends
        // the call with nothing stored or posted.
        ArrayList<Message> arrayMessages = DBMsgBuilder.dbListMessageBuilder(msg);
        if (arrayMessages == null || arrayMessages.size() == 0) {
            return;
        }
        for (Message item : arrayMessages) {
            item.setMsgType(7);
            // An item whose non-empty id is already stored is skipped; an item with an empty id is
            // always treated as new and inserted.
            if (!TextUtils.isEmpty(item.getMsgId()) && YSDaoMaster.getInstance().queryMessageIdIsExist(item.getMsgId())) {
            } else {
                YSDaoMaster.getInstance().insertOrReplace(item);
                // The sender's unread count is read and raised by one before the contact row is
                // rebuilt, e.g. a stored count of 3 gives a row with 4.
                int unread = YSDaoMaster.getInstance().queryRecentContactUnreadCount(item.getFromId());
                YSDaoMaster.getInstance().insertOrReplace(DBMsgBuilder.recentContactBuilder(item, unread + 1));
                if (FriendManager.getInstance().queryFriendType(item.getFromId()) == -1) {
                    FriendManager.getInstance().requestKeepFriends();
                }
                // Without stored sender info, the recent-chat and unread-count refresh is left to
                // the user-info request, whose UserInfoCallback posts QueryUnreadCountEvent on
                // success; otherwise both events are posted now.
                if (!YSDaoMaster.getInstance().queryHasUserinfo(item.getFromId())) {
                    fetchUserInfo(item.getFromId() + "");
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(YSDaoMaster.getInstance().queryRecentChatByUserId(item.getFromId()));
                    Log.d("ImCoreCB", "post QueryUnreadCountEvent");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new QueryUnreadCountEvent());
                }

                if(item.getType().equals("5003")) {
                    // pre download voice file
                    downloadVoice(item.getMsgId(), item.getUrl());
                }
                // Posts the stored row itself, once per newly stored item.
                onMessageReceived(item);
            }
        }
    }

    private void handleNewMessage(braberio.youshon.com.imsocket.client.domain.Message msg) {

        // Same store-and-notify path as handleOfflineMessages, for a single message.
        final Message message = DBMsgBuilder.dbMessageBuilder(msg);
        message.setMsgType(7);
        if (TextUtils.isEmpty(message.getMsgId()) || !YSDaoMaster.getInstance().queryMessageIdIsExist(message.getMsgId())) {
            YSDaoMaster.getInstance().insertOrReplace(message);
            int unread = YSDaoMaster.getInstance().queryRecentContactUnreadCount(message.getFromId());
            YSDaoMaster.getInstance().insertOrReplace(DBMsgBuilder.recentContactBuilder(message, unread + 1));
            if (FriendManager.getInstance().queryFriendType(message.getFromId()) == -1) {
                FriendManager.getInstance().requestKeepFriends();
            }
            if (!YSDaoMaster.getInstance().queryHasUserinfo(message.getFromId())) {
                fetchUserInfo(message.getFromId() + "");
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(YSDaoMaster.getInstance().queryRecentChatByUserId(message.getFromId()));
                Log.d("ImCoreCB", "post QueryUnreadCountEvent");
                org.greenrobot.eventbus.EventBus.getDefault().post(new QueryUnreadCountEvent());
            }
            onMessageReceived(message);
            if(message.getType().equals("5003")) {
                // pre download voice file (after the post, so an open chat holds the row the file is for)
                downloadVoice(message.getMsgId(), message.getUrl());
            }
        }

    }

    /**
     * Unlike the client-message paths, a sender without stored info is fetched with
     * fetchUserInfoAndNotify, whose callback also stores the user and posts the sender's
     * recent-chat row.
     */
    private void handleStoredMessage(final Message message) {
        if (TextUtils.isEmpty(message.getMsgId()) || !YSDaoMaster.getInstance().queryMessageIdIsExist(message.getMsgId())) {
            message.setMsgType(7);
            YSDaoMaster.getInstance().insertOrReplace(message);
            int unread = YSDaoMaster.getInstance().queryRecentContactUnreadCount(message.getFromId());
            YSDaoMaster.getInstance().insertOrReplace(DBMsgBuilder.recentContactBuilder(message, unread + 1));
            if (FriendManager.getInstance().queryFriendType(message.getFromId()) == -1) {
                FriendManager.getInstance().requestKeepFriends();
            }
            if (!YSDaoMaster.getInstance().queryHasUserinfo(message.getFromId())) {
                fetchUserInfoAndNotify(message.getFromId() + "");
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(YSDaoMaster.getInstance().queryRecentChatByUserId(message.getFromId()));
                Log.d("ImCoreCB", "post QueryUnreadCountEvent");
                org.greenrobot.eventbus.EventBus.getDefault().post(new QueryUnreadCountEvent());
            }
            if(message.getType().equals("5003")) {
                // pre download voice file
                downloadVoice(message.getMsgId(), message.getUrl());
            }
            onMessageReceived(message);
        }
    }

    /**
     * Sends the sender id as "p2"; UserInfoCallback adds only a QueryUnreadCountEvent on success
     * to what its DaoCallback base does.
     */
    private void fetchUserInfo(String p) {
        HashMap<String, String> params = new HashMap<>();
        params.put("p2", p);
        SessionManager.getInstance().sendRequest("getUserInfo", new ApiRequest
                (ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreference), 2, params),
                new UserInfoCallback(this,
                        new FastJsonParser())
        );
    }

    /**
     * Same request as fetchUserInfo, differing only in the callback: UserInfoResponseCallback
     * stores the reply and posts the sender's recent-chat row as well.
     */
    private void fetchUserInfoAndNotify(String p2) {
        HashMap<String, String> params = new HashMap<>();
        params.put("p2", p2);
        SessionManager.getInstance().sendRequest("getUserInfo", new ApiRequest
                (ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreference), 2, params),
                new UserInfoResponseCallback(this,
                        new FastJsonParser())
        );
    }

    private void downloadVoice(final String msgId, String url) {
        // The file name comes from the message id, e.g. id abc gives ys_voice_abc.mp3.
        final String name = "ys_voice_" + msgId + ".mp3";
        // getExternalFilesDir returns null when shared storage is unavailable, in which case the
        // app-private "voice" directory is used instead.
        File file = YouShonApplication.getInstance().getExternalFilesDir("voice");
        String dest;
        if (file != null) {
            dest = file.getAbsolutePath();
        } else {
            dest = YouShonApplication.getInstance().getDir("voice", Context.MODE_PRIVATE).getAbsolutePath();
        }
        // An id containing a path separator would put the file elsewhere: id a/b gives
        // ys_voice_a/b.mp3, whose parent is ys_voice_a rather than dest, so the download is
        // skipped.
        if (!isDirectChild(dest, name)) {
            Log.d("ImCoreCB", "skip voice download, invalid file name");
            return;
        }
        HttpClient.get()
                .setUrl(url)
                .build()
                .execute(new VoiceDownloadCallback(this, dest, name, msgId));
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links, so the real parent of the joined path
     * is compared with the real directory; any IOException during resolution counts as not a
     * child.
     */
    private static boolean isDirectChild(String dir, String name) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Called only after a message has been stored; EventBus delivers in the posting thread by
     * default, here the executor thread, so subscribers that touch the UI need a main-thread mode.
     */
    public void onMessageReceived(Message message) {
        Log.d("ImCoreCB", "onMessageReceived message: " + message.toString());
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }

    /**
     * Command, history, extra and delete callbacks only log the message; none of them stores or
     * posts anything.
     */
    public void onCmdMessageReceived(braberio.youshon.com.imsocket.client.domain.Message message) {
        Log.d("ImCoreCB", "onCmdMessageReceived message: " + message.toString());
    }

    public void onMessageDeliveryAckReceived(Message message) {
        Log.d("ImCoreCB", "onMessageDeliveryAckReceived message: " + message.toString());
        // Subscribers receive only the acknowledged message id, not the updated row.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageAckEvent(message.getMsgId()));
    }

    public void onMessageHistory(braberio.youshon.com.imsocket.client.domain.Message message) {
        Log.d("ImCoreCB", "onMessageHistory message: " + message.toString());
    }

    public void onMessageWithExtra(braberio.youshon.com.imsocket.client.domain.Message message, Object extra) {
        Log.d("ImCoreCB", "onMessageHistory message: " + message.toString());
    }

    public void onMessageDelete(braberio.youshon.com.imsocket.client.domain.Message message) {
        Log.d("ImCoreCB", "onMessageDelete message: " + message.toString());
    }

}
