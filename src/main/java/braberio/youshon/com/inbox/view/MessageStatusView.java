/*
 * Shows a message's extra state: a red dot, a voice block with a duration text, a sending
 * indicator and a send-failure marker. Each show/hide pair switches its part between VISIBLE and
 * GONE, so hidden parts take no space.
 */
package braberio.youshon.com.inbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import braberio.youshon.com.inbox.AppResource;

/**
 * 消息状态视图  红点，语音状态，发送状态
 */
public class MessageStatusView extends RelativeLayout{

    private View voiceLayout, sendStatusLayout, sendFailLayout, redDot;

    private TextView statusText;

    public MessageStatusView(Context context){
        super(context);
        initView(context);
    }
    public MessageStatusView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }
    public MessageStatusView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Every constructor comes here. The inflated layout must contain all five ids.
     */
    private void initView(Context context){

        LayoutInflater.from(context).inflate(AppResource.Layout.view_message_status, this);

        statusText = (TextView)findViewById(AppResource.Id.msgsv_s_tv);
        redDot = findViewById(AppResource.Id.msgsv_red_view);
        sendFailLayout = findViewById(AppResource.Id.msgsv_send_fail_ll);
        sendStatusLayout = findViewById(AppResource.Id.msgsv_send_status_ll);
        voiceLayout = findViewById(AppResource.Id.msgsv_voice_ll);
    }

    public void hideSendFail(){
        sendFailLayout.setVisibility(GONE);
    }

    public void showSendFail(){
        sendFailLayout.setVisibility(VISIBLE);
    }

    public void hideSendStatus(){
        sendStatusLayout.setVisibility(GONE);
    }

    public void showSendStatus(){
        sendStatusLayout.setVisibility(VISIBLE);
    }

    public void hideVoice(){
        voiceLayout.setVisibility(GONE);
    }

    public void showVoice(){
        voiceLayout.setVisibility(VISIBLE);
    }

    public void hideRedDot(){
        redDot.setVisibility(GONE);
    }

    public void showRedDot(){
        redDot.setVisibility(VISIBLE);
    }

    /**
     * Values over 1000 are treated as milliseconds: 2500 becomes 2.5 and rounds half-up to "3 \"".
     * Values up to 1000 are shown as given, so 45 gives "45 \"".
     */
    public void setVoiceTimeLength(long seconds){
        if(statusText != null){
            if(seconds > 1000){
                statusText.setText(new BigDecimal(seconds/1000.0).setScale(0, BigDecimal.ROUND_HALF_UP)+" \"");
            }else{
                statusText.setText(new BigDecimal(seconds).setScale(0, BigDecimal.ROUND_HALF_UP)+" \"");
            }

        }
    }
}
