/*
 * Restores the message list's layout weight to 1, undoing fixListHeight. When a keyboard height is
 * stored, it also resizes the emoji panel to screen width by that height below the input bar and
 * scrolls the list to position 0.
 */
package braberio.youshon.com.inbox.ui;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.utils.KeyboardHeight;
import braberio.youshon.com.inbox.AppResource;

class ChatInputLayoutRunnable implements Runnable {

    final ChatActivity activity;

    ChatInputLayoutRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)activity.recyclerView.getLayoutParams();
        params.weight = 1;

        if (KeyboardHeight.getHeight() != 0){
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(activity), KeyboardHeight.getHeight());
            params2.addRule(RelativeLayout.BELOW, AppResource.Id.vci_input_out_ll);
            activity.inputView.emojiLayout.setLayoutParams(params2);

            // Unlike in initViews, the panel here is not centered in its parent.
            if (activity.recyclerView != null) {
                activity.recyclerView.scrollToPosition(0);
            }
        }
    }
}
