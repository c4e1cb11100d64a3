/*
 * Swaps the password row's background on focus change: the focused drawable while editing and the
 * pwd_bg drawable otherwise. It uses the same pair as the account row, so of the two rows only the
 * focused one stands out.
 */
package braberio.youshon.com.login.ui;

import android.view.View;

import braberio.youshon.com.login.LoginResources;

/**
 * The focus listener of the password input box.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
    final AccoutLoginActivity activity;

    PasswordFocusListener(AccoutLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.passwordLayout.setBackgroundResource(LoginResources
                    .DrawableBackgrounds.shape_account_login_account_bg);
        } else {
            activity.passwordLayout.setBackgroundResource(LoginResources
                    .DrawableBackgrounds.shape_account_login_pwd_bg);
        }
    }
}
