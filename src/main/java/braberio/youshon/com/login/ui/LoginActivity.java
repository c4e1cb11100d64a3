/*
 * Entry login screen offering third-party login, one-key registration and account login. onCreate
 * builds LoginController, picks a layout by channel, binds clicks and then registers with
 * EventBus. onDestroy unregisters both EventBus and the WeChat receiver. Back does nothing here.
 * QQ results reach the Tencent SDK through onActivityResult, and a sticky VersionEntity event may
 * show an update prompt.
 */
package braberio.youshon.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.util.AppUtil;
import braberio.youshon.com.utils.MessageTimeUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.upapp.UpdateChecker;
import braberio.youshon.com.httpclient.entity.VersionEntity;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.login.controller.LoginController;

/**
 * 登陆界面
 *
 */
public class LoginActivity extends YouShonActivity implements View.OnClickListener {
    private LoginController controller;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new LoginController(this);
        baseController.setCustomTitleBar(-1);
        // Only the channel com.yue.braberio gets the layout with WeChat login. Every other channel
        // uses the layout without it.
        if ("com.yue.braberio".equals(AppUtil.getChannel(this))) {
            setContentView(LoginResources.Layouts.activity_login);
        } else {
            setContentView(LoginResources.Layouts.activity_login_no_wechat);
        }
        initViews();
        // Registered after the views exist. Because onEvent is sticky, it also receives a
        // VersionEntity that was posted before this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerWechatReceiver call made on the WeChat click, just as the next
        // line pairs with the EventBus register in onCreate.
        controller.unregisterWechatReceiver();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // 登陆界面不需要返回
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the activity result to the Tencent SDK, passing controller.qqAuth along with it.
        Tencent.onActivityResultData(requestCode, resultCode, data, controller.qqAuth);
    }

    private void initViews() {
        findViewById(LoginResources.Ids.qq_login_ll).setOnClickListener(this);
        findViewById(LoginResources.Ids.wechat_login_ll).setOnClickListener(this);
        findViewById(LoginResources.Ids.one_key_reg_tv).setOnClickListener(this);
        findViewById(LoginResources.Ids.account_login_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == LoginResources.Ids.qq_login_ll) {
            // QQ 登录点击不做处理
        } else if (v.getId() == LoginResources.Ids.wechat_login_ll) {
            //微信登陆
            controller.registerWechatReceiver();
            controller.wechatLogin();
            MobclickAgent.onEvent(LoginActivity.this, "WXRegister");
        } else if (v.getId() == LoginResources.Ids.one_key_reg_tv) {
            controller.oneKeyRegister();
            MobclickAgent.onEvent(LoginActivity.this, "CMRegister");
        } else if (v.getId() == LoginResources.Ids.account_login_tv) {
            controller.accountLogin();
        }
    }
    /**
     * Delivered on the main thread, so showIfNewer can work with the UI directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VersionEntity versionEntity) {
        // When no login time is stored, the update check runs right away. Otherwise it runs only
        // when the last login is at least 12 hours old.
        if (StringUtil.isEmpty(UserSession.getInstance().getLoginTime())) {
            UpdateChecker.showIfNewer(versionEntity, this);
        } else {
            Date date = new Date();
            long differ = date.getTime() - MessageTimeUtil.parseDate(UserSession.getInstance().getLoginTime()).getTime();
            // 12 * 60 * 60 * 1000 = 43,200,000 ms. A login 13 hours ago gives 46,800,000 and shows
            // the check; one 2 hours ago gives 7,200,000 and does not.
            if (differ >= 12 * 60 * 60 * 1000) {
                UpdateChecker.showIfNewer(versionEntity, this);
            }
        }
    }
}
