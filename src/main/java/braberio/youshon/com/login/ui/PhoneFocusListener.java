/*
 * Swaps the background of the phone row on the reset-password screen when the phone input gains or
 * loses focus. It uses the focused drawable while editing and the pwd_bg drawable otherwise. It
 * styles phoneLayout, the enclosing row, rather than the EditText that fires the event.
 */
package braberio.youshon.com.login.ui;

import android.view.View;

import braberio.youshon.com.login.LoginResources;

/**
 * The phone focus listener for reset password.
 */
class PhoneFocusListener implements View.OnFocusChangeListener {
    final ResetPwdForGetMessageActivity activity;

    PhoneFocusListener(ResetPwdForGetMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.phoneLayout.setBackgroundResource(LoginResources
                    .DrawableBackgrounds.shape_account_login_account_bg);
        } else {
            activity.phoneLayout.setBackgroundResource(LoginResources
                    .DrawableBackgrounds.shape_account_login_pwd_bg);
        }
    }
}
