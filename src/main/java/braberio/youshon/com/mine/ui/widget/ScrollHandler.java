/*
 * Handles the messages AutoScrollTask posts by scrolling the task's list down 50 pixels on the
 * handler's thread, and ignores the message content.
 */
package braberio.youshon.com.mine.ui.widget;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final AutoScrollTask task;

    ScrollHandler(AutoScrollTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        task.listView.smoothScrollBy(50, 0);
    }
}
