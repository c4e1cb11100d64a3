/*
 * Inserts a chosen emoji into the chat text field as a span, replacing any selected text first.
 */
package braberio.youshon.com.inbox.view;

import android.text.Selection;
import android.text.SpannableString;
import android.text.TextUtils;

import braberio.youshon.com.framework.helper.EmojiSpanner;
import braberio.youshon.com.inbox.view.emojj.EmojiClickListener;

class EmojiClickHandler implements EmojiClickListener {

    final ChatInputView inputView;

    EmojiClickHandler(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onEmojiSelected(String code) {
        // An empty code inserts nothing. A code that is not hexadecimal makes valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(code)) {
            int codePoint = Integer.valueOf(code, 16);
            // A code point above FFFF becomes a surrogate pair, so the inserted text is two chars
            // long.
            char[] emojiChars = Character.toChars(codePoint);
            SpannableString spanStr = EmojiSpanner.buildEmojiText(inputView.context, new String(emojiChars));

            int selectionStart = Selection.getSelectionStart(inputView.inputEdit.getText());
            int selectionEnd = Selection.getSelectionEnd(inputView.inputEdit.getText());
            // The selection may run backwards, so min and max give the range to delete. For a
            // selection from 7 back to 3, chars 3 to 7 are removed.
            if (selectionStart != selectionEnd) {
                inputView.inputEdit.getText().replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), "");
            }
            // Reread after the deletion, so the insert lands where the removed text began.
            int selection = Selection.getSelectionEnd(inputView.inputEdit.getText());

            inputView.inputEdit.getText().insert(selection, spanStr);
        }
    }
}
