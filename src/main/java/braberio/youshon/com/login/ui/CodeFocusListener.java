/*
 * Swaps the verification-code field's own background on focus change, unlike the phone listener,
 * which styles the surrounding row. It uses the focused drawable while the field has focus and the
 * pwd_bg drawable when focus leaves.
 */
package braberio.youshon.com.login.ui;

import android.view.View;

import braberio.youshon.com.login.LoginResources;

/**
 * The code input box focus listener.
 */
class CodeFocusListener implements View.OnFocusChangeListener {
    final ResetPwdForGetMessageActivity activity;

    CodeFocusListener(ResetPwdForGetMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.codeInput.setBackgroundResource(LoginResources
                    .DrawableBackgrounds.shape_account_login_account_bg);
        } else {
            activity.codeInput.setBackgroundResource(LoginResources
                    .DrawableBackgrounds.shape_account_login_pwd_bg);
        }
    }
}
