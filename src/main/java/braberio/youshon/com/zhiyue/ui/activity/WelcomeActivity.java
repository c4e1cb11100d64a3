/*
 * Splash entry point that creates WelcomePresenter, then restores the saved login state, checks
 * the network to begin the startup flow and starts the IM service, in that order.
 */
package braberio.youshon.com.zhiyue.ui.activity;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import braberio.youshon.com.framework.uibase.base.BaseActivity;
import braberio.youshon.com.zhiyue.presenter.WelcomePresenter;

public class WelcomeActivity extends BaseActivity {
    private WelcomePresenter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = new WelcomePresenter(this);
        presenter.restoreLoginState();
        presenter.checkNetworkAndStart();
        presenter.startImService();
        MobclickAgent.setDebugMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The empty override makes back presses do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
