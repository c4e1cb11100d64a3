/*
 * On a swipe refresh, asks again for page 1 with refresh set, so SearchLoadCallback replaces the
 * list; hasNext is 0 until the reply supplies it.
 */
package braberio.youshon.com.yue.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchResultPresenter presenter;

    SearchRefreshListener(SearchResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        this.presenter.pageNum = 1;
        this.presenter.hasNext = 0;
        this.presenter.loadUsers(false, true);
    }
}
