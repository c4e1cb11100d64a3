/*
 * Runs the once-a-second SMS resend countdown for BindPhoneController by mutating its countdown
 * field and redrawing its SMS button text. Each tick reschedules itself until countdown reaches 0,
 * then resets to 60 and restores the button label, which lets BindPhoneController accept a new
 * request.
 */
package braberio.youshon.com.mine.controller;

import android.os.Handler;
import android.os.Message;

import braberio.youshon.com.mine.MineResources;

class CountdownHandler extends Handler {

    final BindPhoneController owner;

    CountdownHandler(BindPhoneController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // One tick of the SMS resend countdown per second.
            case 1201:
                // Example: the first tick turns 60 into 59 and shows "59s...", and the sixtieth
                // tick reaches 0 and resets, so about 60 seconds pass after the tap.
                owner.countdown--;
                if (owner.countdown == 0) {
                    owner.countdown = 60;
                    owner.activity.smsCodeText.setText(owner.activity.getResources().getString(MineResources.string.getsmscode));
                    // Clears any other queued tick so the counter cannot run again from 60 on its
                    // own.
                    owner.countdownHandler.removeMessages(1201);
                } else {
                    owner.countdownHandler.sendEmptyMessageDelayed(1201, 1000L);
                    owner.activity.smsCodeText.setText(owner.countdown + "s后重新发送");
                }
                break;
        }
    }
}
