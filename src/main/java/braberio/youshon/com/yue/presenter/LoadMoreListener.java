/*
 * Moves the presenter to the next page and loads it without a spinner, appending instead of
 * replacing; does nothing once hasMore is false.
 */
package braberio.youshon.com.yue.presenter;

class LoadMoreListener implements
        braberio.youshon.com.framework.recyclerview.LoadMoreListener {

    final YueUserListPresenter owner;

    LoadMoreListener(YueUserListPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onLoadMore() {
        if (!owner.hasMore) return;
        owner.page++;
        owner.loadUsers(false, false);
    }
}
