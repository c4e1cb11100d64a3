/*
 * Swaps the account row's background when the account input gains or loses focus. It uses the
 * focused drawable while the input is being edited and the pwd_bg drawable otherwise. The
 * password, phone and code listeners use the same pair of drawables.
 */
package braberio.youshon.com.login.ui;

import android.view.View;

import braberio.youshon.com.login.LoginResources;

/**
 * The focus listener of the account input box.
 */
class AccountFocusListener implements View.OnFocusChangeListener {
    final AccoutLoginActivity activity;

    AccountFocusListener(AccoutLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.accountLayout.setBackgroundResource(LoginResources
                    .DrawableBackgrounds.shape_account_login_account_bg);
        } else {
            activity.accountLayout.setBackgroundResource(LoginResources
                    .DrawableBackgrounds.shape_account_login_pwd_bg);
        }
    }
}
