/*
 * A small dialog shown during voice recording, with a level meter fed by updateSpeed and a hint
 * text switched by updateCancelHint. ChatInputView shows and dismisses it, updating the hint as
 * the finger slides.
 */
package braberio.youshon.com.inbox.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.inbox.AppResource;

public class RecorderStatusDialog extends Dialog {

    private MicSpeedView speedView;
    private TextView statusText;
    /**
     * Tracks which hint is showing, so the text is set only when the state flips.
     */
    private boolean cancelling = false;

    public RecorderStatusDialog(Context context){
        // Window settings must be applied before setContentView, so init runs in the constructor.
        super(context, AppResource.Style.DialogPanel);
        init();
    }

    private void init(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        applyWindowParams(window);
        setContentView(AppResource.Layout.dialog_recorder_status);
        speedView = (MicSpeedView)findViewById(AppResource.Id.dialog_mic_r_view);
        statusText = (TextView)findViewById(AppResource.Id.dialog_mic_r_tv);
        // The dialog can't be cancelled by the back key or an outside touch; only dismiss closes
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void applyWindowParams(Window window) {
        // The window is 160 by 150 dp. Not being focusable, it takes no input focus, and touches
        // outside it go to the window behind.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                DisplayUtil.dipToPx(getContext(), 160),
                DisplayUtil.dipToPx(getContext(), 150),
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Anchored to the bottom of the screen and lifted 150 dp above it.
        lp.gravity = Gravity.BOTTOM;
        lp.x = 0;
        lp.y = DisplayUtil.dipToPx(getContext(), 150);
        window.setAttributes(lp);
    }

    public void updateSpeed(int speed){
        if(speedView != null){
            speedView.setSpeed(speed);
        }
    }

    public void updateCancelHint(boolean cancel){
        // Repeated calls with the same value do nothing. Only a change between normal and
        // cancelling rewrites the text.
        if(!cancelling && cancel){
            statusText.setText("松开取消发送");
            cancelling = true;
        }else if(cancelling && !cancel){
            statusText.setText("手指上滑, 取消发送");
            cancelling = false;
        }
    }
}
