/*
 * Load-more hook: each trigger asks AlbumImageController to load more into its activity's
 * imageItems list.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.framework.recyclerview.LoadMoreListener;

class AutoRefreshListener implements LoadMoreListener {
    final AlbumImageController owner;

    AutoRefreshListener(AlbumImageController albumImageController) {
        owner = albumImageController;
    }

    @Override
    public void onLoadMore() {
        owner.loadMore(owner.activity.imageItems);
    }
}
