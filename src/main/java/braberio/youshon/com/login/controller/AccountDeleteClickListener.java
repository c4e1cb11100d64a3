/*
 * Removes a saved account from the login drop-down when its delete control is tapped. The
 * shortened list is saved through UserSession. If no accounts are left, the list is hidden and the
 * popup closes; otherwise the adapter refreshes so the remaining rows redraw.
 */
package braberio.youshon.com.login.controller;

import android.view.View;

import braberio.youshon.com.framework.account.UserSession;

class AccountDeleteClickListener implements View.OnClickListener {
    final AccountLoginController.AccountListAdapter parent;
    final int position;

    AccountDeleteClickListener(AccountLoginController.AccountListAdapter adapter, int position) {
        this.parent = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The size check skips removal when position is past the end, e.g. position 3 while only 3
        // accounts remain.
        if (parent.controller.accounts != null && parent.controller.accounts.size() > position) {
            parent.controller.accounts.remove(position);
            UserSession.getInstance().setAccounts(parent.controller.accounts);
        }
        if (parent.controller.accounts.size() == 0) {
            parent.controller.activity.accountListLayout.setVisibility(View.GONE);
            parent.controller.popupWindow.dismiss();
        } else {
            parent.controller.accountAdapter.notifyDataSetChanged();
        }
    }
}
