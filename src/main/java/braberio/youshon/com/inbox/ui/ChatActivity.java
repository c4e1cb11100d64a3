/*
 * Shows one conversation, identified by a chat id that startChat passes as a routed URI and
 * parseIntent reads back. Message loading, delivery state and voice playback live in
 * ChatPresenter; the activity feeds it from EventBus events and lifecycle calls. A global layout
 * listener measures the soft keyboard once and stores the height in KeyboardHeight, which sizes
 * the emoji panel here and in ChatInputLayoutRunnable.
 */
package braberio.youshon.com.inbox.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.utils.KeyboardHeight;
import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.daobase.db.entity.VoiceMsgDownEvent;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.framework.model.MessageAckEvent;
import braberio.youshon.com.framework.model.MessageSendFailedEvent;
import braberio.youshon.com.framework.recyclerview.ChatRecyclerView;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.inbox.AppResource;
import braberio.youshon.com.inbox.chat.ChatPresenter;
import braberio.youshon.com.inbox.view.ChatInputView;

public class ChatActivity extends YouShonActivity implements View.OnClickListener {

    public long chatId;
    public String chatAvatarUrl;
    public String chatNickName;
    public boolean autoScroll = true;

    public ChatRecyclerView recyclerView;
    public ChatInputView inputView;
    public ChatPresenter presenter;
    public View rootView;
    /**
     * Visible-frame bottom at the first layout pass, the baseline from which
     * ChatKeyboardLayoutListener measures the keyboard; keyboardHeight and lastKeyboardHeight stay
     * -1 until that pass.
     */
    int initialBottom = 0;
    public int lastKeyboardHeight = -1;
    public int keyboardHeight = -1;

    public static void startChat(Context context, String chatNickName,String chatAvatarUrl, long fromId) {
        Map params = new HashMap();
        // chatId is sent as text, so parseIntent turns it back into a long.
        params.put("chatId", fromId + "");
        params.put("chatNickName", chatNickName);
        params.put("chatAvatarUrl", chatAvatarUrl);
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.CHAT, new JSONObject(params));
        UriRouter.getInstance().open(context, uri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(AppResource.Layout.activity_chat);
        initViews();
        // initViews must come first because the layout listener is attached to rootView, and
        // parseIntent must precede the title, which uses chatNickName.
        addLayoutListener();
        parseIntent();
        presenter = new ChatPresenter(this);
        navBar.setTitle(chatNickName);
        navBar.setRightIcon(AppResource.Mipmap.w_lty_nav_icon_grzy);

        navBar.setRightIconClickListener(new ChatHeaderClickListener(this));

        presenter.setInputListener();
        presenter.setupRecyclerView();
        presenter.loadHistoryMessages();
    }

    @Override
    protected void initNavBar() {
        navBar.setBackClickListener(new ChatExitClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.refreshInputView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Voice playback stops whenever the screen leaves the foreground.
        presenter.stopVoice();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same exit steps as ChatExitClickListener: clear this chat's unread count, then post a
        // QueryUnreadCountEvent.
        YSDaoMaster.getInstance().cleanRecentUnReadNumber(chatId);
        EventBus.getDefault().post(new QueryUnreadCountEvent());
        super.onBackPressed();
    }

    /**
     * Priority 2 puts this ahead of default-priority subscribers. POSTING runs it on the posting
     * thread, which is why the insert is handed to runOnUiThread, and EventBus only allows
     * cancelEventDelivery in POSTING mode during delivery.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(Message event) {
        // Matching on getFromId: in chat 42 a message from 42 is taken here, while one from 7
        // passes on to other subscribers.
        if(event == null || event.getFromId().longValue() == chatId) {

                // messages of this chat are not delivered to lower-priority subscribers
                EventBus.getDefault().cancelEventDelivery(event);
                runOnUiThread(new ChatMessageRunnable(this, event));

        }

    }

    // Through the UI thread's queue like the messages, so the row of a fetched file is in place first.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final VoiceMsgDownEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.setMessageUrl(event.msgID,event.voicePath);
            }
        });
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageAckEvent event) {
        // MAIN mode delivers on the UI thread, so the presenter is called directly.
        presenter.markMessageDelivered(event.text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendFailedEvent event) {
        presenter.markMessageFailed(event.getText());
    }

    private void initViews() {
        rootView  = findViewById(AppResource.Id.chat_root_view);
        inputView = (ChatInputView) findViewById(AppResource.Id.chat_input_view);
        recyclerView = (ChatRecyclerView) findViewById(AppResource.Id.chat_body_recycleview);

        // Zero means no keyboard height has been stored yet; otherwise the emoji panel takes full
        // screen width and the stored height, sitting below the input bar.
        if (KeyboardHeight.getHeight() != 0){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(this), KeyboardHeight.getHeight());
            params.addRule(RelativeLayout.BELOW, AppResource.Id.vci_input_out_ll);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            inputView.emojiLayout.setLayoutParams(params);
        }
    }

    private void parseIntent() {
        if (getIntent() != null) {
            try {
                // A missing or non-numeric chatId throws NumberFormatException, which is caught;
                // chatId then stays 0 and the nick name and avatar stay unset.
                chatId = Long.parseLong(UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_ID, getIntent()));
                chatNickName = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_NICK_NAME, getIntent());
                chatAvatarUrl = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_AVATAR, getIntent());
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    // measures the soft keyboard height from layout changes of the root view
    public void addLayoutListener(){
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ChatKeyboardLayoutListener(this));
    }

    public void fixListHeight() {
        // Pins the list to its current pixel height and drops its weight, so it stops stretching
        // with the layout; ChatInputLayoutRunnable sets the weight back to 1.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)recyclerView.getLayoutParams();
        params.height = recyclerView.getHeight();
        params.weight = 0;
    }

    public void scrollToBottom() {
        // The layout work runs 200 ms later on the input field's message queue.
        inputView.inputEdit.postDelayed(new ChatInputLayoutRunnable(this), 200);
    }

}
