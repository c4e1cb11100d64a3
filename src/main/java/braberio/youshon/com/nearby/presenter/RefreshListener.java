/*
 * Handles pull-to-refresh. It resets to page 1, marks more pages as available and requests without
 * the loading view and with needClear, so the callback replaces the list.
 */
package braberio.youshon.com.nearby.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NearbyListPresenter presenter;

    RefreshListener(NearbyListPresenter presn) {
        this.presenter = presn;
    }

    @Override
    public void onRefresh() {
        presenter.pageNum = 1;
        presenter.hasNext = 1;
        presenter.requestUsers(presenter.pageNum, false, true);
    }
}
