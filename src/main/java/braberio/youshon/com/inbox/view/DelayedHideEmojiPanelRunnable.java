/*
 * Hides the emoji panel when run. ChatInputView posts it 100 ms after a tap on the text field.
 */
package braberio.youshon.com.inbox.view;

import android.view.View;

class DelayedHideEmojiPanelRunnable implements Runnable {

    final ChatInputView inputView;

    DelayedHideEmojiPanelRunnable(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void run() {
        inputView.emojiLayout.setVisibility(View.GONE);
    }
}
