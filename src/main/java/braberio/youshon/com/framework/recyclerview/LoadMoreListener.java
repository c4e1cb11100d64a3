/*
 * A single no-argument callback; each implementer decides what onLoadMore does.
 */
package braberio.youshon.com.framework.recyclerview;

public interface LoadMoreListener {
    void onLoadMore();
}
