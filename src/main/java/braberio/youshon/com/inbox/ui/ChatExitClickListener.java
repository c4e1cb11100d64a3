package braberio.youshon.com.inbox.ui;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;

/**
 * The nav bar back button mirrors onBackPressed: it clears this chat's unread count and posts a
 * QueryUnreadCountEvent before finishing.
 */
class ChatExitClickListener implements View.OnClickListener {

    final ChatActivity activity;

    ChatExitClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        YSDaoMaster.getInstance().cleanRecentUnReadNumber(activity.chatId);
        EventBus.getDefault().post(new QueryUnreadCountEvent());
        activity.finish();
    }
}
