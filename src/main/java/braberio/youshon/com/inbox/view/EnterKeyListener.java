/*
 * Sends the typed text when Enter is released, stripping one trailing newline.
 */
package braberio.youshon.com.inbox.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

    final ChatInputView inputView;

    EnterKeyListener(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up is handled, and it is consumed even when nothing is sent.
        if((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction()== KeyEvent.ACTION_UP)){
            if(inputView.listener!=null && !TextUtils.isEmpty(inputView.inputEdit.getText().toString())){
                String content = inputView.inputEdit.getText().toString();
                // Text that is only a newline is cleared without sending, and false is returned.
                if(!TextUtils.isEmpty(content) && (content.length() == 1) && (content.lastIndexOf('\n') == (content.length()-1))){
                    inputView.inputEdit.getText().clear();
                    return false;
                }else if(!TextUtils.isEmpty(content) && (content.lastIndexOf('\n') == (content.length()-1))){
                    // For "hi\n" the text sent is "hi". Text without a trailing newline is sent
                    // unchanged.
                    content = content.substring(0, content.length() - 1);
                }
                inputView.listener.onSendText(content);
                inputView.inputEdit.getText().clear();
            }
            return true;
        }

        return false;
    }
}
