/*
 * Drives one chat screen and owns the message list, in which index 0 is the newest row, drawn at
 * the bottom. It shares that list, the page counter and hasMore with ChatHistoryLoader and
 * ChatLoadMoreListener. setupRecyclerView must run before messages are inserted or sent, because
 * those steps use the adapter it creates. Outgoing text, voice and image messages are built on
 * createBaseMessage, put at index 0 and handed to MessageSender; later status changes find them
 * again by msgId. It also decides whether the send panel shows, and plays voice messages through
 * one reused AudioPlayer.
 */
package braberio.youshon.com.inbox.chat;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.photo.PhotoActivity;
import braberio.youshon.com.framework.photo.PhotoPickCallback;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.imsocket.MessageSender;
import braberio.youshon.com.inbox.adapter.MessageAdapter;
import braberio.youshon.com.inbox.audio.AudioPlayer;
import braberio.youshon.com.inbox.ui.ChatActivity;
import braberio.youshon.com.inbox.view.ChatInputView;

public class ChatPresenter extends BaseController {
    /**
     * Zero-based history page; ChatLoadMoreListener increments it and ChatHistoryLoader reads it.
     */
    int page = 0;
    /**
     * Set by ChatHistoryLoader from the size of the last page and by insertMessage;
     * ChatLoadMoreListener loads only while it is true.
     */
    boolean hasMore = false;
    MessageAdapter adapter;
    ArrayList<Message> messages;
    private boolean isFriend = false;
    /**
     * Set by refreshInputView and read by showSendLimitHint after each send.
     */
    private boolean isSendLimited = false;
    private AudioPlayer voicePlayer;
    /**
     * Animation of the voice row playing now; VoicePlaybackListener stops and clears it when
     * playback ends.
     */
    AnimationDrawable voiceAnimation;
    private LinearLayoutManager layoutManager;
    ChatActivity chatActivity;

    public ChatPresenter(ChatActivity activity) {
        this.chatActivity = activity;
        // Reading the friend type here means refreshInputView already sees isFriend on its first
        // call.
        loadFriendType();
    }

    public void openUserPager() {
        Map<String, String> param = new HashMap<>();
        param.put("userPagerId", "" + chatActivity.chatId);
        param.put("userPagerAvatarUrl", chatActivity.chatAvatarUrl);
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(param));
        UriRouter.getInstance().open(chatActivity, uri);
    }

    public void setupRecyclerView() {
        if (adapter == null) {
            adapter = new MessageAdapter(messages, chatActivity.chatAvatarUrl, chatActivity);
        }

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(chatActivity.getBaseContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Reverse layout with stack from end puts adapter position 0 at the bottom, so index 0
            // of messages is the newest row and scrollToPosition(0) shows the latest message.
            layoutManager.setStackFromEnd(true);
            layoutManager.setReverseLayout(true);
            chatActivity.recyclerView.setLayoutManager(layoutManager);
        }
        chatActivity.recyclerView.addScrollListener(false, false);
        chatActivity.recyclerView.setLoadMoreListener(new ChatLoadMoreListener(this));
        chatActivity.recyclerView.setHasFixedSize(true);
        chatActivity.recyclerView.setAdapter(adapter);
    }

    public void loadHistoryMessages() {
        new ChatHistoryLoader(this).execute();
    }

    /**
     * Adds a message to the open screen at index 0. messages must already be non-null, because
     * unlike sendMessage this does not create the list. Setting hasMore true keeps load-more
     * enabled.
     */
    public void insertMessage(Message message) {
        messages.add(0, message);
        hasMore = true;
        adapter.setMessages(messages);
        chatActivity.recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Compares msgId against each message id, only for type "5003" messages, and updates the
     * first match only. A null or empty list is a no-op.
     */
    public void setMessageUrl(String msgId, String voicePath) {
        if (messages == null || messages.size() <= 0) {
            return;
        }
        for (Message message : messages) {
            if (msgId.equals(message.getMsgId()) && message.getType().equals("5003")) {
                message.setUrl(voicePath);
                adapter.setMessages(messages);
                break;
            }
        }
    }

    public void markMessageDelivered(String msgId) {
        if (messages == null || messages.size() <= 0) {
            return;
        }

        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            // There is no break, so every row with this id is set to state 2 and redrawn at its
            // own index.
            if (message.getMsgId().equals(msgId)) {
                message.setMsgType(2);
                adapter.setMessages(messages);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Same walk as markMessageDelivered, but sets state 4.
     */
    public void markMessageFailed(String msgId) {
        if (messages == null || messages.size() <= 0) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            if (message.getMsgId().equals(msgId)) {
                message.setMsgType(4);
                adapter.setMessages(messages);
                adapter.notifyItemChanged(i);
            }
        }
    }

    public void stopVoice() {
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
    }

    public void setInputListener() {
        chatActivity.inputView.setListener(new ChatInputHandler());
    }

    public void refreshInputView() {
        // Checks run in order and the first match returns. A getSex() value of 2 clears
        // isSendLimited. A friend or VIP user just hides the panel. A stored send count below 1
        // marks the user limited. Only the remaining case shows the panel.
        if (UserSession.getInstance().getSex() == 2) {
            isSendLimited = false;
            chatActivity.inputView.hideLuckPanel();
            return;
        }

        if (isFriend) {
            chatActivity.inputView.hideLuckPanel();
            return;
        }

        if (UserSession.getInstance().isVip()) {
            chatActivity.inputView.hideLuckPanel();
            return;
        }

        long count = YSDaoMaster.getInstance().querySendMsgCount(
                String.valueOf(UserSession.getInstance().getUserId()));
        if (count < 1) {
            isSendLimited = true;
            chatActivity.inputView.hideLuckPanel();
            return;
        }
        chatActivity.inputView.showLuckPanel();
    }

    private void showSendLimitHint() {
        // Shows the panel only after refreshInputView has marked the user limited, and hides the
        // keyboard at the same time.
        if (isSendLimited) {
            chatActivity.inputView.showLuckPanel();
            DisplayUtil.hideKeyboard(chatActivity);
        }
    }

    private void loadFriendType() {
        int friendType = YSDaoMaster.getInstance().queryFriendTypeByUserid(String.valueOf(chatActivity.chatId));
        // Only friend type 2 sets isFriend; any other value clears it.
        if (friendType == 2) {
            isFriend = true;
        } else {
            isFriend = false;
        }
    }

    /**
     * For each loaded message, every local row with the same msgId takes its fields through
     * updateMessage. Unmatched ones are appended at the end, which the reversed layout draws above
     * the existing rows. For example, a page of 15 with 3 already shown adds 12 rows.
     */
    void mergeMessages(ArrayList<Message> entities) {
        boolean found = false;
        for (Message fromDb : entities) {
            found = false;
            for (Message local : messages) {
                if (TextUtils.equals(local.getMsgId(), fromDb.getMsgId())) {
                    found = true;
                    local.updateMessage(fromDb);
                }
            }
            if (!found) {
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                messages.add(fromDb);
            }
        }
    }

    /**
     * The message is shown at index 0 before it is sent, so the row appears in state 1 at once;
     * markMessageDelivered or markMessageFailed later find it by msgId.
     */
    private void sendMessage(Message msg) {
        if (messages == null) {
            messages = new ArrayList<Message>();
        }
        messages.add(0, msg);
        adapter.setMessages(messages);
        showSendLimitHint();
        chatActivity.recyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();

        // Tag 1000 and way 1 are stamped on every send from this path. resendMessage does not set
        // them again and keeps the values from the first send.
        msg.setTag(1000);
        msg.setMagWay(1);
        MessageSender.sendMessage(chatActivity, msg);
    }

    private Message createTextMessage(String content) {
        Message msg = createBaseMessage();
        msg.setText(content);
        msg.setType("1001");
        return msg;
    }

    private Message createImageMessage(String url, String fileName, long length) {
        Message msg = createBaseMessage();
        msg.setType("5001");
        msg.setUrl(url);
        msg.setFileName(fileName);
        msg.setLength(length);
        return msg;
    }

    private Message createVoiceMessage(String url, String fileName, long timeLength) {
        Message msg = createBaseMessage();
        msg.setType("5003");
        msg.setUrl(url);
        msg.setFileName(fileName);
        msg.setTimeLength(timeLength);
        return msg;
    }

    /**
     * Every outgoing message starts read, in state 1, with a random UUID as its id and the current
     * epoch milliseconds as a decimal string. That id is the key used by markMessageFailed,
     * markMessageDelivered and mergeMessages.
     */
    private Message createBaseMessage() {
        Message msg = new Message();
        msg.setIsRead(1);
        msg.setToId(chatActivity.chatId);
        msg.setFromId(UserSession.getInstance().getUserId());
        msg.setMsgId(UUID.randomUUID().toString());
        msg.setMsgTime(String.valueOf(new Date().getTime()));
        msg.setMsgType(1);
        return msg;
    }

    /**
     * Resets the row to state 1 and redraws only that position, then resends the same Message. Its
     * msgId is kept, so later status updates still match it.
     */
    public void resendMessage(Message message, int position) {
        message.setMsgType(1);
        adapter.notifyItemChanged(position);
        MessageSender.sendMessage(chatActivity, message);
    }

    /**
     * Joins the trimmed URLs, each followed by a comma: [" a.jpg", "b.jpg "] becomes
     * "a.jpg,b.jpg,". A null or empty list sends an empty string.
     */
    public void openImagePager(ArrayList<String> urls, int position) {
        String imgUrlList = "";
        if (urls != null && urls.size() > 0) {
            for (int i = 0; i < urls.size(); i++) {
                imgUrlList += (urls.get(i).trim() + ",");
            }
        }

        Map<String, String> param = new HashMap<>();
        param.put("imagePageIndex", "" + position);
        param.put("imagePageUserId", "" + chatActivity.chatId);
        param.put("imagePageList", imgUrlList);
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(param));
        UriRouter.getInstance().open(chatActivity, uri);
    }

    /**
     * Ignores out-of-range positions and rows whose type is not 5003, the type that
     * createVoiceMessage assigns. One AudioPlayer is created on first use and reused, and its
     * VoicePlaybackListener is attached only once.
     */
    public void playVoice(int position) {
        if (messages != null && position >= 0 && messages.size() > position) {
            if (messages.get(position).getType().equals("5003")) {
                if (voicePlayer == null) {
                    voicePlayer = new AudioPlayer();
                    voicePlayer.setListener(new VoicePlaybackListener(this));
                }

                voicePlayer.play(messages.get(position).getUrl());
                try {
                    // The view holder is null when the row is not laid out. The resulting
                    // exception is caught and printed, so playback and the read mark still go
                    // ahead without animation.
                    MessageAdapter.MessageViewHolder holder =
                            (MessageAdapter.MessageViewHolder) chatActivity.recyclerView.findViewHolderForAdapterPosition(position);
                    ImageView voiceIcon = holder.voiceIcon;
                    // Stopping the previous animation first leaves at most one voice row
                    // animating.
                    if (voiceAnimation != null) {
                        voiceAnimation.stop();
                    }
                    voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
                    voiceAnimation.setOneShot(false);
                    voiceAnimation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                markVoiceRead(position);
            }
        }
    }

    /**
     * Writes to the adapter and the database only when the row is not yet read, so replaying a
     * voice message makes no further update.
     */
    private void markVoiceRead(int position) {
        if (messages.get(position).getIsRead() != 1) {
            messages.get(position).setIsRead(1);
            adapter.setMessages(messages);
            adapter.notifyItemChanged(position);
            YSDaoMaster.getInstance().updateMsgVoiceIsRead(messages.get(position).getMsgId());
        }
    }

    private void openPhotoPicker() {
        PhotoActivity.launch(chatActivity, false, true, false, new PhotoPickHandler());
    }

    private class ChatInputHandler implements ChatInputView.ChatInputListener {
        @Override
        public void onKeyboardClick(View view) {

        }

        @Override
        public void onPhotoClick(View view) {
            openPhotoPicker();
        }

        @Override
        public void onEmojiClick(View view) {

        }

        @Override
        public void onVoiceClick(View view) {

        }

        @Override
        public void onSendClick(View view) {

        }

        @Override
        public void onRecordStart() {

        }

        @Override
        public void onVoiceRecorded(String url, String fileName, long timeLength) {
            sendMessage(createVoiceMessage(url, fileName, timeLength));
        }

        @Override
        public void onSendText(String text) {
            sendMessage(createTextMessage(text));
        }

        @Override
        public void onLuckClick() {
            String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.OPEN_VIP, null);
            UriRouter.getInstance().open(chatActivity, uri);
            // Records an analytics event for the unlock tap after opening the VIP page.
            MobclickAgent.onEvent(chatActivity, "boy_unlockChat");
        }
    }

    private class PhotoPickHandler implements PhotoPickCallback {

        @Override
        public void onPhotoTaken(String uri) {

        }

        @Override
        public void onPhotoCropped(String uri) {

        }

        @Override
        public void onPhotoCompressed(String uri) {

        }

        @Override
        public void onPhotoSelected(String uri) {
            // Takes the text after the last slash, so "/sdcard/a/pic.jpg" gives "pic.jpg". A uri
            // with no slash gives the whole string, since lastIndexOf returns -1. The length is
            // sent as 0.
            String fileName = uri.substring(uri.lastIndexOf("/") + 1);
            sendMessage(createImageMessage(uri, fileName, 0L));
        }
    }
}
