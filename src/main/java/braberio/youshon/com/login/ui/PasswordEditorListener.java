/*
 * Turns the keyboard's Done action on the password field into a login call. Returning true marks
 * the action as handled. Any other action returns false, so the default keyboard behaviour
 * applies.
 */
package braberio.youshon.com.login.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The listener of the keyboard.
 */
class PasswordEditorListener implements TextView.OnEditorActionListener {

    final AccoutLoginActivity activity;

    PasswordEditorListener(AccoutLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.controller.login();
            return true;
        }
        return false;
    }
}
