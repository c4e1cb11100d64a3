/*
 * Auto-hides a ChatMessageToast: the first tick reporting 58 s or less left stops the timer and
 * dismisses the toast, so onFinish is not reached.
 */
package braberio.youshon.com.framework.view;

import android.os.CountDownTimer;

class ToastCountDownTimer extends CountDownTimer {
    final ChatMessageToast dialog;

    ToastCountDownTimer(ChatMessageToast messageToast, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = messageToast;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(millisUntilFinished <= 58 * 1000){
            dialog.countDownTimer.cancel();
            dialog.dismissIfShowing();
        }
    }

    @Override
    public void onFinish() {
    }
}
