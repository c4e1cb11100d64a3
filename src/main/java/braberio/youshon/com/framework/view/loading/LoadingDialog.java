/*
 * Shows a centred, transparent loading dialog with the ball indicator and an optional status line.
 * show is blocked, so callers use showLoading or showLoadingWithMessage, which start the indicator
 * before showing. Dismissal by either path stops the animation and drops the indicator reference,
 * so a later show of the same instance does not animate.
 */
package braberio.youshon.com.framework.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import braberio.youshon.com.framework.R;

public class LoadingDialog extends Dialog implements DialogInterface.OnDismissListener{
    private YouShonBallFadeIndicatorView indicatorView;
    private TextView statusView;

    public LoadingDialog(Context context) {
        super(context,R.style.DialogPanel);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        this.setOnDismissListener(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dailog_ys_loading);
        indicatorView = (YouShonBallFadeIndicatorView) findViewById(R.id.ys_ball_loading_v);
        statusView = (TextView) findViewById(R.id.ys_status_tv);
        // Cancelable, so the back key dismisses it and onDismiss still stops the animation.
        this.setCancelable(true);
    }

    @Override
    public void show() {
        // Blocking show keeps the indicator from being left unstarted while the dialog is visible.
        throw new RuntimeException("please use showLoading(), showLoading(String message)");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(indicatorView != null){
            indicatorView.stopAnimation();
            indicatorView = null;
        }
    }

    public void showLoading(){
        // Without a message the status line is GONE and takes no layout space;
        // showLoadingWithMessage with "" keeps an empty line VISIBLE instead.
        if (statusView != null)
            statusView.setVisibility(View.GONE);
        if (indicatorView != null)
            indicatorView.startAnimation();
        super.show();
    }

    public void showLoadingWithMessage(String message){
        if(statusView != null){
            statusView.setText(message);
            statusView.setVisibility(View.VISIBLE);
        }
        if (indicatorView != null)
            indicatorView.startAnimation();
        super.show();
    }

    public void setStatusText(String text){
        if(statusView != null){
            statusView.setText(text);
            statusView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Stops and clears the indicator before super.dismiss, so onDismiss then finds it null and
     * skips the same work.
     */
    public void dismissLoading(){
        if (indicatorView != null){
            indicatorView.stopAnimation();
            indicatorView = null;
        }
        super.dismiss();
    }
}
