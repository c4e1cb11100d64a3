/*
 * Loads the next page of recent conversations when the list asks for more, as long as the last
 * page was full.
 */
package braberio.youshon.com.inbox.chat;

import braberio.youshon.com.framework.recyclerview.LoadMoreListener;

class RecentLoadMoreListener implements LoadMoreListener {
    final RecentChatPresenter presenter;

    RecentLoadMoreListener(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore() {
        if (presenter.hasMore) {
            // The page advances before the load, so RecentChatLoader queries the new page.
            presenter.page++;
            presenter.loadRecentChats();
        }
    }
}
