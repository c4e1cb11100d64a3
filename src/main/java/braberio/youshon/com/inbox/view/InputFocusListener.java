/*
 * Closes the emoji panel whenever the chat text field gains focus. Losing focus changes nothing.
 */
package braberio.youshon.com.inbox.view;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {

    final ChatInputView inputView;

    InputFocusListener(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            inputView.emojiLayout.setVisibility(View.GONE);
        }
    }
}
