/*
 * Posted to the UI thread when the countdown reaches zero, putting the get-code label back on the
 * button.
 */
package braberio.youshon.com.login.controller;

class ResetCodeTextRunnable implements Runnable {
    final CountdownRunnable countdown;

    ResetCodeTextRunnable(CountdownRunnable countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.controller.activity.getCodeButton.setText("获取验证码");
    }
}
