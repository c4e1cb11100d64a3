/*
 * Runs on the UI thread to show the remaining seconds on the get-code button, reading
 * countdownSeconds when it executes rather than when it was posted.
 */
package braberio.youshon.com.login.controller;

class CountdownTextRunnable implements Runnable {
    final CountdownRunnable countdown;

    CountdownTextRunnable(CountdownRunnable countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.controller.activity.getCodeButton.setText(
                countdown.controller.countdownSeconds + "s后重新发送");
    }
}
