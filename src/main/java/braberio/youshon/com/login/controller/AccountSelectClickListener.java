/*
 * Fills the login form from the saved account chosen in the drop-down: the user name goes into the
 * account field, the decoded password goes into the password field, and the popup closes.
 */
package braberio.youshon.com.login.controller;

import android.view.View;

import braberio.youshon.com.util.CipherUtil;

class AccountSelectClickListener implements View.OnClickListener {
    final AccountLoginController.AccountListAdapter parent;
    final int position;

    AccountSelectClickListener(AccountLoginController.AccountListAdapter adapter, int position) {
        this.parent = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (parent.controller.accounts != null && parent.controller.accounts.size() > 0) {
            parent.controller.activity.accountInput.setText(parent.controller.accounts.get(position).userName);
            // Saved accounts hold the password encoded (RegisterController.saveAccount applies
            // CipherUtil.encode), so it is decoded before display.
            parent.controller.activity.passwordInput.setText(CipherUtil.decode(parent.controller.accounts.get(position).passWord));
            parent.controller.popupWindow.dismiss();
        }
    }
}
