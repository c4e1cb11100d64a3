/*
 * Shows a grid of emoji images loaded from the app's asset folder and reports the tapped emoji's
 * name to a listener. The constructor works out the cell size once from the screen width.
 * setEmojis replaces the backing list and refreshes the grid. Each bind attaches a fresh
 * EmojiClickListener that holds the row position and reads emojis and emojiListener back from this
 * adapter at tap time, so the listener can be set or changed after rows are bound.
 */
package braberio.youshon.com.inbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.inbox.AppResource;

public class EmojiAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Package-private so EmojiClickListener can read the name at its position; each entry is a
     * file name without extension under app_emoji.
     */
    ArrayList<String> emojis;

    /**
     * Read only when a tap happens; while it is null, taps do nothing.
     */
    braberio.youshon.com.inbox.view.emojj.EmojiClickListener emojiListener;

    /**
     * Holds a whole number of pixels, because the constructor truncates before storing.
     */
    float itemSize;
    private int screenWidth;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEmoji((EmojiViewHolder) holder, position);
    }

    public EmojiAdapter(Context context) {
        this.context = context;
        emojis = new ArrayList<>();
        // Worked example: on a 1080px screen where 20dp is 60px, (1080 - 60) / 7.0 = 145.7, which
        // truncates to 145px per cell.
        this.screenWidth = DisplayUtil.getScreenWidth(this.context);
        // seven emojis per row
        itemSize = (int) ((this.screenWidth - DisplayUtil.dpToPx(context, 20.0F)) / 7.0F);
    }

    /**
     * A null argument keeps the current list and skips the refresh. Otherwise the entries are
     * copied into the adapter's own list, so later changes to the caller's list don't show until
     * setEmojis is called again.
     */
    public void setEmojis(List emojis) {
        if (emojis != null) {
            this.emojis.clear();
            this.emojis.addAll(emojis);
            notifyDataSetChanged();
        }
    }

    public void setEmojiListener(braberio.youshon.com.inbox.view.emojj.EmojiClickListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    public EmojiViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResource.Layout.item_emoji, parent, false);
        // Cells are square in width but 10dp taller than wide, for example 145px wide and 145px
        // plus 10dp high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) itemSize, (int) itemSize + DisplayUtil.dpToPx(context, 10.0F));
        view.setLayoutParams(layoutParams);
        return new EmojiViewHolder(view);
    }

    public void bindEmoji(EmojiViewHolder holder, final int position) {
        ImageLoader.getInstance().display(holder.emojiImage, "assets://app_emoji/" + emojis.get(position) + ".png");
        // A recycled holder gets a new listener on each bind, so the captured position always
        // matches the row currently shown.
        holder.emojiImage.setOnClickListener(new EmojiClickListener(this, position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return (emojis != null) ? emojis.size() : 0;
    }

    static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public LoaderImageView emojiImage;

        public EmojiViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            this.emojiImage = (LoaderImageView) view.findViewById(AppResource.Id.iv_emojj);
        }
    }
}
