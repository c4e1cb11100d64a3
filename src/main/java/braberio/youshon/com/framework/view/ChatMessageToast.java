/*
 * Shows an incoming chat message as a strip across the top of the screen that hides itself about
 * two seconds after appearing and opens that chat when tapped. The constructor inflates and sizes
 * the window at once, so updateData can fill the views before the first show. showOrRefresh stores
 * the sender data, then either shows the strip or restarts the shared countdown timer, whose tick
 * calls back into dismissIfShowing; a tap cancels that timer before routing.
 */
package braberio.youshon.com.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.framework.R;
import braberio.youshon.com.framework.helper.EmojiSpanner;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;

public class ChatMessageToast extends Dialog implements View.OnClickListener {
    private View chatContainer;//聊天框
    private TextView messageView;
    private LoaderImageView avatarView;
    private TextView nicknameView;
    private Handler handler = new Handler();
    /**
     * Runs for 60 s, ticking every 2 s, but ToastCountDownTimer dismisses at the tick reporting 58
     * s or less left, so only the first interval of about 2 s matters.
     */
    CountDownTimer countDownTimer = new ToastCountDownTimer(this, 60 * 1000, 2 * 1000);
    private String nickName;
    private String message;
    private String avatarUrl;
    private long chatId;
    private Context context;

    public ChatMessageToast(Context context) {
        super(context, R.style.DialogPanel);
        this.context = context;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The timer is canceled first so no later tick acts on the toast after it has been
        // dismissed here.
        if (vid == R.id.mts_in_ll) {
            countDownTimer.cancel();
            dismissIfShowing();
            Map<String, String> param = new HashMap<>();
            param.put("chatId", String.valueOf(chatId));
            param.put("chatNickName", nickName);
            param.put("chatAvatarUrl", avatarUrl);
            // The chat URI carries the three stored values as a JSON object, with chatId written
            // as its decimal string, e.g. 42 becomes "42".
            String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.CHAT, new JSONObject(param));
            UriRouter.getInstance().open(context, uri);
        }
    }

    private void initViews() {
        // Requested before setContentView, as the window feature must be set before content is
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.layout_message_toast);
        chatContainer = this.findViewById(R.id.mts_in_ll);
        chatContainer.setOnClickListener(this);
        messageView = (TextView) this.findViewById(R.id.mts_msg_tv);
        nicknameView = (TextView) this.findViewById(R.id.mts_nickname_tv);

        avatarView = (LoaderImageView) this.findViewById(R.id.mts_avatar_iv);
        this.setCancelable(false);
        setupWindow();
    }

    private void setupWindow() {
        int width = DisplayUtil.getScreenWidth(getContext());
        int height = DisplayUtil.dpToPx(getContext(), 50.0F);
        // Full screen width, 50 dp tall, pinned to the top; FLAG_NOT_FOCUSABLE keeps key focus
        // with the window underneath and lets touches outside the strip reach it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
    }

    final void dismissIfShowing() {
        try {
            if (this.isShowing()) {
                this.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(String nickName, String msg, String avatarUrl, long chatId) {
        this.nickName = nickName;
        this.message = msg;
        this.avatarUrl = avatarUrl;
        this.chatId = chatId;
        nicknameView.setText(nickName);
        messageView.setText(EmojiSpanner.buildEmojiText(getContext(), msg));
        ImageLoader.getInstance().display(avatarView, avatarUrl, new DisplayOptions.Builder().setCornerRadius(10).build());
    }

    public void showOrRefresh(String nickName, String msg, String avatarUrl, long chatId) {
        updateData(nickName, msg, avatarUrl, chatId);
        // When already visible only the content changes; cancel followed by start gives each new
        // message a fresh two-second window.
        if (this.isShowing()) {
            countDownTimer.cancel();
            countDownTimer.start();
        } else {
            showToast();
        }
    }

    /**
     * The timer starts only if show did not throw; a failure is logged and the toast stays hidden.
     */
    public void showToast() {
        try {
            this.show();
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
