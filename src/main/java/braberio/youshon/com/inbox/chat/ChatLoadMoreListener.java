/*
 * Fetches the next history page when the list asks for more, unless the last page came back short.
 */
package braberio.youshon.com.inbox.chat;

import braberio.youshon.com.framework.recyclerview.LoadMoreListener;

class ChatLoadMoreListener implements LoadMoreListener {
    final ChatPresenter presenter;

    ChatLoadMoreListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // We can have more data
        if (presenter.hasMore) {
            // page is bumped before the load, so ChatHistoryLoader queries the next page.
            presenter.page++;
            presenter.loadHistoryMessages();
        }
    }
}
