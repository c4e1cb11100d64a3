/*
 * Click handler for the nav bar's right icon that asks the chat presenter to open the user page.
 */
package braberio.youshon.com.inbox.ui;

import android.view.View;

class ChatHeaderClickListener implements View.OnClickListener {

    final ChatActivity activity;

    ChatHeaderClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.openUserPager();
    }
}
