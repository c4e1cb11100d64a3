/*
 * Loads the next grid page when the list reaches its end, raising pageNum first so loadUsers sends
 * the new number; when hasNext is false nothing happens.
 */
package braberio.youshon.com.yue.presenter;

import braberio.youshon.com.framework.recyclerview.LoadMoreListener;

class GlobalLoadMoreListener implements LoadMoreListener {
    final GlobalYuePresenter presenter;

    GlobalLoadMoreListener(GlobalYuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore() {
        if (this.presenter.hasNext) {
            this.presenter.pageNum++;
            this.presenter.loadUsers(false, false);
        }
    }
}
