/*
 * Restores the down-arrow background on the account list toggle whenever the account popup is
 * dismissed, including the dismiss calls made by the select and delete listeners.
 */
package braberio.youshon.com.login.controller;

import android.widget.PopupWindow;

import braberio.youshon.com.login.LoginResources;

class LoginPopupDismissListener implements PopupWindow.OnDismissListener {
    final AccountLoginController controller;

    LoginPopupDismissListener(AccountLoginController ctrl) {
        this.controller = ctrl;
    }

    @Override
    public void onDismiss() {
        controller.activity.accountListIcon.setBackgroundResource(LoginResources.DrawableIcons.enter_arrow_down);
    }
}
