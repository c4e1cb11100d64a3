package braberio.youshon.com.yue.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final YueUserListPresenter owner;

    RefreshListener(YueUserListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // Restarts from page one and re-enables paging; page one replaces the list.
        owner.page = 1;
        owner.hasMore = true;
        owner.loadUsers(false, true);
    }
}
