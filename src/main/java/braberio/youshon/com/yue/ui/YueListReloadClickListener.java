/*
 * Clicking the reload text asks the list fragment's presenter to load users again, with arguments
 * true and false.
 */
package braberio.youshon.com.yue.ui;

import android.view.View;

class YueListReloadClickListener implements View.OnClickListener {

    final YueListFragment fragment;

    YueListReloadClickListener(YueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadUsers(true, false);
    }
}
