/*
 * Hosts the tabbed home screen. onCreate restores the session through MainPresenter, builds the
 * tabs, registers with the default EventBus and starts the location, friend and unread-count
 * requests. TabChangeListener keeps currentPath in sync, so an incoming IM Message either
 * refreshes the inbox list or pops a notification. On confirmation, exitApp disconnects IM, stops
 * the robot, finishes every activity and ends the process. The resumed flag, set in onResume and
 * cleared in onPause, decides which activity a notification is shown on.
 */
package braberio.youshon.com.zhiyue.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TabHost;

import com.yue.zhimo.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.friend.FriendManager;
import braberio.youshon.com.framework.helper.MessageHelper;
import braberio.youshon.com.framework.location.LocationClient;
import braberio.youshon.com.framework.model.RefreshRecentChatEvent;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.framework.tabhost.TabHostWrapper;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.activitystack.ActivityStack;
import braberio.youshon.com.zhiyue.main.ZYApplication;
import braberio.youshon.com.zhiyue.presenter.MainPresenter;
import braberio.youshon.com.zhiyue.robot.RobotManager;

public class MainActivity extends YouShonActivity {
    public TabHostWrapper tabHost;
    /**
     * Route of the selected tab, such as "/homeyue" or "/inbox". TabChangeListener writes it
     * before each switch, and the message handlers read it.
     */
    String currentPath;
    private long lastBackPressTime = 0;
    MainPresenter presenter;
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = new MainPresenter(this);
        presenter.restoreSession();
        presenter.fetchBlockMode();
        setContentView(R.layout.o);
        initTabs(bundle);
        this.titleBar.setCustomTitleBar(-1);
        // Registered after initTabs, so currentPath is already set when a Message event reaches
        // onMessageEvent, which calls equals on it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        presenter.queryUnreadCount();
        presenter.fetchGreetings();
        LocationClient.getInstance().start();
        FriendManager.getInstance().requestKeepFriends();
        // The Handler is created on the main thread here, so the pending-order resend runs on it
        // 1000 ms later, after onCreate has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.resendPendingOrders();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the inbox when the screen comes back while the inbox is the selected tab.
        if ("/inbox".equals(this.currentPath)) {
            presenter.postRefreshEvent();
        }
        this.resumed = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    private void initTabs(Bundle bundle) {
        this.tabHost = new TabHostWrapper(this, (TabHost) findViewById(android.R.id.tabhost), getSupportFragmentManager());
        this.tabHost.setupTabs(presenter.createTabs(), presenter.getFragmentClasses());
        applyDefaultTab();
        this.tabHost.setTabChangeListener(new TabChangeListener(this));
    }

    private void applyDefaultTab() {
        // currentPath is still null on first creation, so the home tab "/homeyue" becomes the
        // default.
        if (StringUtil.isEmpty(this.currentPath)) {
            this.currentPath = "/homeyue";
        }
        this.tabHost.setCurrentTab(this.currentPath);
    }

    // The first press only shows a hint; a second press within 1.7 s exits.
    public void exitApp() {
        // Example: presses at t=0 and t=1200 ms exit, since 1200 ≤ 1700. A second press at t=2000
        // ms instead shows the hint again and restarts the window. Because lastBackPressTime
        // starts at 0, the first press takes the hint branch.
        if (System.currentTimeMillis() - this.lastBackPressTime > 1700) {
            ToastUtil.show(this, "再按一次退出程序");
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        // A failure while disconnecting is printed and ignored, so the exit still goes ahead.
        try {
            ZYApplication.getInstance().disconnectIm();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RobotManager.getInstance().stop();
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }

    private void showNotification(Message message) {
        String[] nickAndAvatar;
        // Shows nothing unless the sender has both a non-empty name (index 0) and avatar URL
        // (index 1) in the database. Message types other than the three below are also ignored.
        if (message != null && (nickAndAvatar = YSDaoMaster.getInstance().queryUserNickNameAndAvatarUrl(message.getFromId())) != null && !TextUtils.isEmpty(nickAndAvatar[0]) && !TextUtils.isEmpty(nickAndAvatar[1])) {
            if (message.getType().equals("1001")) {
                // Type 1001 shows the message text, while 5001 and 5003 show fixed notice strings.
                // When this activity is not resumed, the notification attaches to the top activity
                // on the stack.
                MessageHelper.showMessage(this.resumed ? this : ActivityStack.getInstance().getTopActivity(), nickAndAvatar[0], message.getText(), nickAndAvatar[1], message.getFromId());
            } else if (message.getType().equals("5001")) {
                MessageHelper.showMessage(this.resumed ? this : ActivityStack.getInstance().getTopActivity(), nickAndAvatar[0], "收到一条图片消息", nickAndAvatar[1], message.getFromId());
            } else if (message.getType().equals("5003")) {
                MessageHelper.showMessage(this.resumed ? this : ActivityStack.getInstance().getTopActivity(), nickAndAvatar[0], "收到一条语音消息", nickAndAvatar[1], message.getFromId());
            }
        }
    }

    /**
     * POSTING delivery runs on the poster's thread, so showing the notification is moved to the UI
     * thread. While the inbox tab is active, a refresh event is posted instead.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final Message message) {
        if (this.currentPath.equals("/inbox")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshRecentChatEvent());
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.showNotification(message);
                }
            });
        }
    }

    /**
     * Lets other components trigger an unread-count query by posting this event; it is handled on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QueryUnreadCountEvent sentinel) {
        Logger.log("YouShonActivity", "get msg : QueryUnreadCountEvent");
        presenter.queryUnreadCount();
    }
}
