/*
 * A RecyclerView for chat lists whose scroll listener asks a LoadMoreListener for more items when
 * the user scrolls upward near the end of the adapter, and pauses or resumes the shared
 * ImageLoader by scroll state. The inner listener reads the outer view's listener, layout manager
 * and adapter on every event, so setLoadMoreListener works before or after addScrollListener, but
 * a LinearLayoutManager and an adapter must be set before scrolling.
 */
package braberio.youshon.com.framework.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ChatRecyclerView extends RecyclerView {

    private LoadMoreListener loadMoreListener;

    public ChatRecyclerView(Context context) {
        super(context);
    }

    public ChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each call adds one more listener, so calling it twice makes every qualifying scroll call
     * onLoadMore twice.
     */
    public void addScrollListener(boolean pauseOnDrag, boolean pauseOnSettle) {
        addOnScrollListener(new ChatScrollListener(pauseOnDrag, pauseOnSettle));
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private class ChatScrollListener extends RecyclerView.OnScrollListener {

        final private boolean pauseOnDrag;
        final private boolean pauseOnSettle;

        public ChatScrollListener(boolean pauseOnDrag, boolean pauseOnSettle) {
            this.pauseOnDrag = pauseOnDrag;
            this.pauseOnSettle = pauseOnSettle;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: with 20 items the check passes once the last visible position is 16 or
            // more; an empty adapter gives -1 against -4, which also passes. Nothing gates it, so
            // onLoadMore can fire on many scroll steps of one gesture.
            final int lastPos = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            final int itemCount = getAdapter().getItemCount();
            // Ask for more items while scrolling upward within the last four positions
            if (loadMoreListener != null && (lastPos >= itemCount - 4) && dy < 0) {
                loadMoreListener.onLoadMore();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
           // ImageLoader.getInstance() is a single shared instance, so pausing here stops image
           // loading for every list, not only this one.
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
