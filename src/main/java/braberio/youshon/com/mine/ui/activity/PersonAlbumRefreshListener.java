/*
 * Load-more callback for the album list: whenever the list needs more items, the activity's
 * controller loads the next page.
 */
package braberio.youshon.com.mine.ui.activity;

import braberio.youshon.com.framework.recyclerview.LoadMoreListener;

class PersonAlbumRefreshListener implements LoadMoreListener {
    final PersonAlbumActivity activity;

    PersonAlbumRefreshListener(PersonAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.controller.loadNextPage();
    }

}
