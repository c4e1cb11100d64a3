/*
 * Derives the soft keyboard height as the drop of the visible frame's bottom from its first value,
 * stores it once, then detaches.
 */
package braberio.youshon.com.inbox.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import braberio.youshon.com.utils.KeyboardHeight;

class ChatKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ChatActivity activity;

    ChatKeyboardLayoutListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        if (activity.initialBottom == 0) {
            activity.initialBottom = r.bottom;
        }

        activity.keyboardHeight = activity.initialBottom - r.bottom;

        // Example: the first pass with bottom 1920 gives 0; when the keyboard opens, bottom 1100
        // gives 820, which differs from 0, so 820 is stored and the listener removed.
        if (activity.lastKeyboardHeight != -1 && activity.keyboardHeight != activity.lastKeyboardHeight && activity.keyboardHeight > 0) {
            activity.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            KeyboardHeight.setHeight(activity.keyboardHeight);
        }
        activity.lastKeyboardHeight = activity.keyboardHeight;
    }
}
