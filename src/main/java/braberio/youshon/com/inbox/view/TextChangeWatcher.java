/*
 * After each edit, swaps two views of the chat input: an empty field shows the photo icon and
 * hides the send text, and any text does the reverse. INVISIBLE keeps each view's space in the
 * layout, so the row does not shift.
 */
package braberio.youshon.com.inbox.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The send text takes the photo icon's place while the input holds text.
 */
class TextChangeWatcher implements TextWatcher {

    final ChatInputView inputView;

    TextChangeWatcher(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = s.length() == 0;
        inputView.sendText.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        inputView.photoIcon.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }
}
