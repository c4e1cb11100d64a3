/*
 * A RecyclerView that asks a LoadMoreListener for more items when the user scrolls down into the
 * last three positions, and pauses or resumes the shared ImageLoader by scroll state. A
 * loadMoreEnabled flag gates each request: the scroll listener clears it just before calling
 * onLoadMore, and no further request is made until the owner calls enableLoadMore.
 */
package braberio.youshon.com.framework.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.ImageLoader;

public class LoadMoreRecyclerView extends RecyclerView {

    private LoadMoreListener loadMoreListener;
    /**
     * Starts true so the first qualifying scroll triggers a load; disableLoadMore also lets the
     * owner stop requests until enableLoadMore is called.
     */
    private boolean loadMoreEnabled = true;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public LoadMoreRecyclerView(final Context context) {
        this(context, null);
        initView();
    }

    public LoadMoreRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    /**
     * OVER_SCROLL_NEVER removes the over-scroll effect at the list's edges.
     */
    private void initView() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void addScrollListener(boolean pauseOnDrag, boolean pauseOnSettle) {
        addOnScrollListener(new LoadMoreScrollListener(pauseOnDrag, pauseOnSettle));
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        private final boolean pauseOnDrag;
        private final boolean pauseOnSettle;

        public LoadMoreScrollListener(boolean pauseOnDrag, boolean pauseOnSettle) {
            this.pauseOnDrag = pauseOnDrag;
            this.pauseOnSettle = pauseOnSettle;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The cast and getItemCount need a LinearLayoutManager and an adapter to be set.
            // Example: with 20 items and a downward dy, last visible position 17 passes the check
            // and 16 does not.
            final int lastPos = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            final int itemCount = getAdapter().getItemCount();
            // Loading is disabled until the owner enables it again after the request
            if (loadMoreListener != null && loadMoreEnabled && (lastPos >= itemCount - 3) && dy > 0) {
                // Clearing the flag before the callback keeps later onScrolled calls of the same
                // gesture from sending duplicate requests.
                disableLoadMore();
                loadMoreListener.onLoadMore();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The ImageLoader instance is shared, so pause and resume here affect image loading
            // everywhere in the app.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resume();
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (pauseOnDrag)
                    ImageLoader.getInstance().pause();
                else
                    ImageLoader.getInstance().resume();
            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (pauseOnSettle)
                    ImageLoader.getInstance().pause();
                else
                    ImageLoader.getInstance().resume();
            }
        }
    }

}
