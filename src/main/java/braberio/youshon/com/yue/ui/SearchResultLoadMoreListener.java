/*
 * Forwards the result list's load-more signal to the presenter, which loads the next page.
 */
package braberio.youshon.com.yue.ui;

import braberio.youshon.com.framework.recyclerview.LoadMoreListener;

class SearchResultLoadMoreListener implements LoadMoreListener {

    final SearchResultActivity activity;

    SearchResultLoadMoreListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.presenter.loadNextPage();
    }
}
