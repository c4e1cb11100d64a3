/*
 * On a swipe refresh, resets paging to page 1 and marks more pages available, then reloads without
 * the loading overlay and with refresh set.
 */
package braberio.youshon.com.yue.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

class GlobalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GlobalYuePresenter presenter;

    GlobalRefreshListener(GlobalYuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        this.presenter.pageNum = 1;
        this.presenter.hasNext = true;
        this.presenter.loadUsers(false, true);
    }
}
