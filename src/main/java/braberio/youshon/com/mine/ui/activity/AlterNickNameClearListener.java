/*
 * Click handler that clears the nickname input of its activity by setting the field's text to an
 * empty string.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

class AlterNickNameClearListener implements View.OnClickListener {
    final AlterNickNameActivity activity;

    AlterNickNameClearListener(AlterNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nicknameEdit.setText("");
    }
}
