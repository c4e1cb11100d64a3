/*
 * Handles the title-bar back button of the account login screen the same way as its onBackPressed:
 * if the screen was opened after logout it starts LoginActivity, otherwise it just finishes.
 */
package braberio.youshon.com.login.ui;

import android.view.View;

/**
 * The listener to handle clicking back button.
 */
class AccountBackClickListener implements View.OnClickListener {
    final AccoutLoginActivity activity;

    AccountBackClickListener(AccoutLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fromLogout) {
            LoginActivity.start(activity);
        } else {
            activity.finish();
        }
    }
}
