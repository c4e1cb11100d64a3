/*
 * Updates MainActivity's currentPath before each tab switch. When the switch enters the inbox from
 * another tab, it also queries unread counts and posts a refresh.
 */
package braberio.youshon.com.zhiyue.ui.activity;

import braberio.youshon.com.framework.tabhost.OnTabChangeListener;
import braberio.youshon.com.util.Logger;

class TabChangeListener implements OnTabChangeListener {
    final MainActivity activity;

    TabChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onTabChangeBefore(String from, String to) {
        Logger.log("YouShonActivity", "tabChangeBefore: from: " + from + " to: " + to);
        // Set in the before-callback, so message events arriving during the switch already see the
        // new route.
        this.activity.currentPath = to;
        if (!"/inbox".equals(from) && "/inbox".equals(to)) {
            this.activity.presenter.queryUnreadCount();
            this.activity.presenter.postRefreshEvent();
        }
    }

    @Override
    public void onTabChanged(String from, String to) {
    }
}
