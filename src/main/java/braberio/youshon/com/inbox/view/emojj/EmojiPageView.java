/*
 * Holds one page of the emoji picker. At construction it inflates a layout that contains a
 * LoadMoreRecyclerView, gives it a seven-column grid, and attaches a new EmojiAdapter.
 * setEmojiData and setEmojiClickListener only forward to that adapter. The adapter is created in
 * init, which the constructor runs, so it is non-null for either call.
 */
package braberio.youshon.com.inbox.view.emojj;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.inbox.AppResource;
import braberio.youshon.com.inbox.adapter.EmojiAdapter;

public class EmojiPageView extends LinearLayout {
    private Context context;
    private EmojiAdapter adapter;
    private EmojiClickListener clickListener;

    public EmojiPageView(Context context) {
        this(context, null);
    }

    public EmojiPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setEmojiClickListener(EmojiClickListener clickListener){
        this.clickListener = clickListener;
        // Each page has its own adapter, so a listener change reaches only this page's adapter.
        adapter.setEmojiListener(clickListener);
    }

    private void init() {
        // Inflated with a null parent and attached at the end of init with addView, so this
        // LinearLayout supplies its layout params.
        View gridView = LayoutInflater.from(context).inflate(AppResource.Layout.item_page_emoji, null);
        LoadMoreRecyclerView gridViewEmoji = (LoadMoreRecyclerView) gridView.findViewById(AppResource.Id.grid_emoji_page);
        // Seven columns with EmojiView's 21 emojis per page gives three full rows on every page
        // except possibly the last.
        gridViewEmoji.setLayoutManager(new GridLayoutManager(context,7));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so data
        // changes do not force it to be measured again.
        gridViewEmoji.setHasFixedSize(true);
        adapter = new EmojiAdapter(context);
        gridViewEmoji.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        addView(gridView);
    }

    public void setEmojiData(List<String> data){
        // Passes the page's slice, which EmojiView builds with getPageItems, straight to the
        // adapter.
        adapter.setEmojis(data);
    }
}
