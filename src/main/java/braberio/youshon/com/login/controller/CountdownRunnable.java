/*
 * Counts down the code-resend timer on a background thread, sharing countdownSeconds with
 * ResetPwdCodeController. Each pass posts a button-text update to the UI thread, decrements the
 * counter and sleeps one second. At zero it posts the reset label and ends, and a negative value
 * ends it without posting anything.
 */
package braberio.youshon.com.login.controller;

class CountdownRunnable implements Runnable {

    final ResetPwdCodeController controller;

    CountdownRunnable(ResetPwdCodeController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            while (true) {
                if (controller.countdownSeconds < 0) {
                    return;
                }
                if (controller.countdownSeconds == 0) {
                    controller.activity.runOnUiThread(new ResetCodeTextRunnable(this));
                    return;
                }
                controller.activity.runOnUiThread(new CountdownTextRunnable(this));
                controller.countdownSeconds--;
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
