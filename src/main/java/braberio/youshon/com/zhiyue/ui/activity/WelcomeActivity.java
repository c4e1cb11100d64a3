package braberio.youshon.com.zhiyue.ui.activity;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import braberio.youshon.com.framework.uibase.base.BaseActivity;
import braberio.youshon.com.zhiyue.presenter.WelcomePresenter;

public class WelcomeActivity extends BaseActivity {
    private WelcomePresenter startupFlow;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startupFlow = new WelcomePresenter(this);
        startupFlow.restoreLoginState();
        startupFlow.checkNetworkAndStart();
        startupFlow.startImService();
        MobclickAgent.setDebugMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
    }
}
