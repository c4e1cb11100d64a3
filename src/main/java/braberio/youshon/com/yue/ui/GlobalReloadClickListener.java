/*
 * Clicking the reload text asks the nationwide list fragment's presenter to load users again, with
 * arguments true and false.
 */
package braberio.youshon.com.yue.ui;

import android.view.View;

class GlobalReloadClickListener implements View.OnClickListener {

    final GlobalYueFragment fragment;

    GlobalReloadClickListener(GlobalYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadUsers(true, false);
    }
}
