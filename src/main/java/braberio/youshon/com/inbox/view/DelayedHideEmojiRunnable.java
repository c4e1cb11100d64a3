/*
 * Hides the emoji panel when run. ChatInputView posts it 100 ms after the emoji icon switches back
 * to the keyboard.
 */
package braberio.youshon.com.inbox.view;

import android.view.View;

class DelayedHideEmojiRunnable implements Runnable {

    final ChatInputView inputView;

    DelayedHideEmojiRunnable(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void run() {
        inputView.emojiLayout.setVisibility(View.GONE);
    }
}
