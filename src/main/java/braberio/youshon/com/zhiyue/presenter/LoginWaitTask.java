/*
 * Waits in the background for ConfigManager's config to reach state 2, then drives the welcome
 * flow on the UI thread. reportFirstActivation runs whatever the result. On success the task loads
 * system params, attempts auto-login and checks the version; otherwise it opens LoginActivity.
 */
package braberio.youshon.com.zhiyue.presenter;

import android.os.AsyncTask;

import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.login.ui.LoginActivity;

class LoginWaitTask extends AsyncTask<Void, Void, Integer> {
    final WelcomePresenter host;

    LoginWaitTask(WelcomePresenter host) {
        this.host = host;
    }

    // Polls until the config state reaches 2: 0 on success, -1 on error, -2 after 11 tries.
    @Override
    protected Integer doInBackground(Void... voids) {
        for (int i = 0; i <= 10; i++) {
            try {
                // The sleep comes before each check, so the first check happens at about 600 ms,
                // and the worst case is 11 × 600 = 6600 ms before -2 is returned.
                Thread.sleep(600);
                if (ConfigManager.getInstance().getConfig().state == 2) {
                    return Integer.valueOf(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return Integer.valueOf(-1);
            }
        }
        return Integer.valueOf(-2);
    }

    @Override
    protected void onPostExecute(Integer num) {
        super.onPostExecute(num);
        host.reportFirstActivation();
        // Both -1 and -2 fall through to the login screen.
        if (num.intValue() == 0) {
            host.loadSystemParams();
            host.autoLogin();
            host.checkVersion();
            return;
        }
        LoginActivity.start(host.activity);
    }
}
