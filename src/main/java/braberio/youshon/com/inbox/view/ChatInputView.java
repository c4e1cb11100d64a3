/*
 * Provides the chat input bar, which switches between typing, press-to-talk voice, an emoji panel
 * and a luck-card panel, and reports user actions to a ChatInputListener. Clicks go through
 * onClick, and the helper classes in this package handle the EditText and emoji callbacks by
 * reaching into this view's package-visible fields. A voice message starts in onLongClick on the
 * press-to-talk text. dispatchTouchEvent then follows the same gesture, turning on cancel mode
 * once the finger slides far enough above the bar, and on release it either discards the recording
 * or sends it. The emoji and text-field click paths cast the context to ChatActivity, so the view
 * must be hosted by one.
 */
package braberio.youshon.com.inbox.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.KeyboardUtil;
import braberio.youshon.com.inbox.AppResource;
import braberio.youshon.com.inbox.audio.VoiceRecorder;
import braberio.youshon.com.inbox.ui.ChatActivity;
import braberio.youshon.com.inbox.view.emojj.EmojiView;

/**
 * 消息发送,语音发送,表情等可以聊天的输入框<br>
 */
public class ChatInputView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
    public ImageView voiceIcon, keyboardIcon, emojiIcon, photoIcon;
    public TextView sendText;
    public TextView pressVoiceText;
    public EditText inputEdit;
    public View leftLayout, inputOutLayout, luckLayout, emojiLayout;

    public View rootLayout;

    private ImageView emojiToggleIcon;
    private EmojiView emojiView;

    /**
     * Set by onLongClick when recording starts and cleared in dispatchTouchEvent on release, so
     * only a release during a recording stops the recorder.
     */
    private boolean recording = false;
    /**
     * Created on the first long press and reused for later recordings, keeping the same amplitude
     * callback.
     */
    private VoiceRecorder recorder;

    /**
     * Guards showLuckPanel and hideLuckPanel, so a repeated call with the same state changes no
     * visibility.
     */
    private boolean luckVisible = false;
    /**
     * Recomputed on every ACTION_MOVE and read on ACTION_UP to choose between discarding and
     * sending.
     */
    private boolean cancelSend = false;

    /**
     * Created lazily and kept for reuse, and left package-visible so MicSpeedCallback can push
     * amplitude updates to it.
     */
    RecorderStatusDialog recorderDialog;

    /**
     * May be null; every callback site checks it first. EnterKeyListener reads it directly.
     */
    ChatInputListener listener;

    /**
     * Kept for the casts to Activity and ChatActivity in onClick, and for dipToPx and the emoji
     * span builder.
     */
    Context context;

    public ChatInputView(Context context) {
        super(context);
        initView(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Overrides dispatch rather than onTouchEvent because dispatch sees every event of the
     * gesture, including those the press-to-talk child consumes, and it always passes the event on
     * to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The Y value is relative to this view, so a negative value means the finger is above
            // its top. With a 200 px threshold, y = -250 turns cancel on and y = -150 turns it
            // off.
            if (ev.getY() < 0 && Math.abs(ev.getY()) > DisplayUtil.dipToPx(context, 100)) {
                cancelSend = true;
                if(recorderDialog != null){
                    recorderDialog.updateCancelHint(cancelSend);
                }
            } else {
                cancelSend = false;
                if(recorderDialog != null){
                    recorderDialog.updateCancelHint(cancelSend);
                }
            }
        }

        // Only a release during an active recording finishes it. Other releases just fall through
        // to normal dispatch.
        if (recording && ev.getAction() == MotionEvent.ACTION_UP) {
            if (cancelSend) {
                recording = false;
                recorder.discard();
                if (recorderDialog != null){
                    recorderDialog.dismiss();
                }
                // The event is still dispatched, so children see the release as usual.
                return super.dispatchTouchEvent(ev);
            }

            recording = false;
            if(recorderDialog != null){
                recorderDialog.dismiss();
            }
            // The result is read as path, file name and duration, in the order onVoiceRecorded
            // receives them.
            String result[] = recorder.stop();
            // A duration under 1 (for example "0") is dropped without notifying the listener,
            // though the recording has already been stopped.
            if (Integer.parseInt(result[2]) < 1) {
                return super.dispatchTouchEvent(ev);
            }

            if (listener != null) {
                listener.onVoiceRecorded(result[0], result[1], Long.parseLong(result[2]));
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setListener(ChatInputListener listener) {
        this.listener = listener;
    }

    /**
     * Every constructor comes here. The inflated layout must contain each looked-up id, or the
     * setOnClickListener calls below fail on null.
     */
    private void initView(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(AppResource.Layout.view_chat_input, this);

        voiceIcon = (ImageView) findViewById(AppResource.Id.vci_voice_iv);
        keyboardIcon = (ImageView) findViewById(AppResource.Id.vci_keybroad_iv);
        emojiIcon = (ImageView) findViewById(AppResource.Id.vci_enjoy_iv);
        photoIcon = (ImageView) findViewById(AppResource.Id.vci_photo_iv);

        sendText = (TextView) findViewById(AppResource.Id.vci_send_tv);
        pressVoiceText = (TextView) findViewById(AppResource.Id.vci_press_voice_tv);
        inputEdit = (EditText) findViewById(AppResource.Id.vci_input_et);
        leftLayout = findViewById(AppResource.Id.vci_left_ll);
        inputOutLayout = findViewById(AppResource.Id.vci_input_out_ll);
        luckLayout = findViewById(AppResource.Id.vci_input_out_luck_ll);

        emojiToggleIcon = (ImageView) findViewById(AppResource.Id.vci_enjoy_iv);
        emojiLayout = findViewById(AppResource.Id.ll_emoji);
        emojiView = (EmojiView) findViewById(AppResource.Id.emojjView);

        rootLayout = findViewById(AppResource.Id.chat_input_rootview);

        voiceIcon.setOnClickListener(this);
        keyboardIcon.setOnClickListener(this);
        emojiIcon.setOnClickListener(this);
        photoIcon.setOnClickListener(this);

        sendText.setOnClickListener(this);
        pressVoiceText.setOnClickListener(this);
        pressVoiceText.setOnLongClickListener(this);
        luckLayout.setOnClickListener(this);

        emojiToggleIcon.setOnClickListener(this);

        // The helper classes receive this view so they can reach inputEdit, emojiLayout, listener
        // and context.
        emojiView.setEmojiClickListener(new EmojiClickHandler(this));

        setupEditListeners();
    }

    /**
     * Reuses one dialog for every recording, creating it only on first use.
     */
    private void showRecorderDialog() {
        if (recorderDialog == null) {
            recorderDialog = new RecorderStatusDialog(context);
        }
        recorderDialog.show();
    }

    @Override
    public void onClick(final View v) {
        // Voice mode hides the text field and shows the press-to-talk text in its place, and also
        // closes the emoji panel and the soft keyboard.
        if (v.getId() == AppResource.Id.vci_voice_iv) {
            voiceIcon.setVisibility(View.INVISIBLE);
            keyboardIcon.setVisibility(View.VISIBLE);
            inputEdit.setVisibility(View.INVISIBLE);
            pressVoiceText.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.VISIBLE);
            sendText.setVisibility(View.INVISIBLE);

            emojiLayout.setVisibility(View.GONE);
            KeyboardUtil.hideSoftInput(getContext(), inputEdit);

            if (listener != null) {
                listener.onVoiceClick(v);
            }

        } else if (v.getId() == AppResource.Id.vci_keybroad_iv) {
            // Keyboard mode restores the text field, focuses it and opens the soft keyboard.
            voiceIcon.setVisibility(View.VISIBLE);
            keyboardIcon.setVisibility(View.INVISIBLE);

            inputEdit.setVisibility(View.VISIBLE);
            pressVoiceText.setVisibility(View.INVISIBLE);
            leftLayout.setVisibility(View.VISIBLE);
            sendText.setVisibility(View.INVISIBLE);
            inputEdit.requestFocus();

            KeyboardUtil.showSoftInput(getContext(), inputEdit);
            if (listener != null) {
                listener.onKeyboardClick(v);
            }

        } else if (v.getId() == AppResource.Id.vci_enjoy_iv) {
            // When the panel is open, this click switches back to typing: the list height is fixed
            // first, the keyboard is requested, and the panel is hidden 100 ms later rather than
            // at once.
            if (emojiLayout.getVisibility() == VISIBLE) {
                ((ChatActivity) context).fixListHeight();
                inputEdit.requestFocus();
                KeyboardUtil.showSoftInput(getContext(), inputEdit);
                new Handler().postDelayed(new DelayedHideEmojiRunnable(ChatInputView.this), 100);
                ((ChatActivity) context).scrollToBottom();
            } else {
                // When the keyboard is up, it is hidden and the panel shown in its place.
                // Otherwise the panel is simply shown.
                if (KeyboardUtil.isSoftInputShown((Activity) context)) {
                    ((ChatActivity) context).fixListHeight();
                    KeyboardUtil.hideSoftInput(getContext(), inputEdit);
                    emojiLayout.setVisibility(View.VISIBLE);
                    ((ChatActivity) context).scrollToBottom();
                } else {
                    emojiLayout.setVisibility(View.VISIBLE);
                }
            }
            if (listener != null) {
                listener.onEmojiClick(v);
            }

        } else if (v.getId() == AppResource.Id.vci_photo_iv) {
            if (listener != null) {
                listener.onPhotoClick(v);
            }
            emojiLayout.setVisibility(GONE);

        } else if (v.getId() == AppResource.Id.vci_send_tv) {
            // With no listener nothing is sent and the text stays. Otherwise onSendClick always
            // fires, while onSendText fires only for non-empty text, which is then cleared.
            if (listener != null) {
                listener.onSendClick(v);
                if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                    listener.onSendText(inputEdit.getText().toString());
                    inputEdit.getText().clear();
                }
            }

        } else if (v.getId() == AppResource.Id.vci_press_voice_tv) {
            // 普通点击不处理，录音由长按触发

        } else if (v.getId() == AppResource.Id.vci_input_out_luck_ll) {
            if (listener != null) {
                listener.onLuckClick();
            }
        } else if (v.getId() == AppResource.Id.vci_input_et) {
            ((ChatActivity) context).fixListHeight();
            // A tap on the text field (its click listener is set in setupEditListeners) hides the
            // emoji panel after a 100 ms delay, between the list-height fix and the scroll.
            new Handler().postDelayed(new DelayedHideEmojiPanelRunnable(ChatInputView.this), 100);
            ((ChatActivity) context).scrollToBottom();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long click so no click follows it. Any other view returns
        // false.
        if (v.getId() == AppResource.Id.vci_press_voice_tv) {
            recording = true;
            if(recorder == null){
                recorder = new VoiceRecorder();
                recorder.setAmplitudeListener(new MicSpeedCallback(this));
            }
            recorder.start(getContext());

            // The status dialog is shown only when a listener is set.
            if (listener != null) {
                showRecorderDialog();
                listener.onRecordStart();
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 显示使用幸运卡状态
     */
    public void showLuckPanel() {
        // Hides the normal input row and the emoji panel while the luck-card row is shown.
        if (!luckVisible) {
            luckVisible = true;
            luckLayout.setVisibility(View.VISIBLE);
            inputOutLayout.setVisibility(View.INVISIBLE);
            emojiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏使用幸运卡状态,恢复普通输入
     */
    public void hideLuckPanel() {
        // Restores only the input row. The emoji panel stays hidden until it is opened again.
        if (luckVisible) {
            luckVisible = false;
            luckLayout.setVisibility(View.INVISIBLE);
            inputOutLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Receives each user action from the input bar. onVoiceRecorded gets the duration parsed from
     * the recorder's result.
     */
    public interface ChatInputListener {
        void onVoiceClick(View v);

        void onKeyboardClick(View v);

        void onEmojiClick(View v);

        void onPhotoClick(View v);

        void onSendClick(View v);

        void onSendText(String content);

        void onVoiceRecorded(String path, String fileName, long seconds);

        void onRecordStart();

        void onLuckClick();
    }

    private void setupEditListeners() {
        // setCustomSelectionActionModeCallback exists only from API 11, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            inputEdit.setCustomSelectionActionModeCallback(new ActionModeCallback(this));
        }
        // Long press is turned off on the text field, while plain clicks, text changes, focus and
        // keys each get their own handler.
        inputEdit.setLongClickable(false);
        inputEdit.setOnClickListener(this);
        inputEdit.addTextChangedListener(new TextChangeWatcher(this));
        inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
        inputEdit.setOnKeyListener(new EnterKeyListener(this));
    }

}
