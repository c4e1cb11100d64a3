/*
 * Lays out a three-column grid of YueGlobalEntity cards, each showing a nickname, an age and a
 * photo. The cell width is computed once in the constructor from the screen width, and
 * onCreateViewHolder applies it as fixed layout params. getItemCount adds placeholder positions
 * after the real items, and getItemViewType marks those positions. Placeholders get a shorter
 * cell, and onBindViewHolder hides their content.
 */
package braberio.youshon.com.yue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.YueGlobalEntity;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.yue.AppResourceIds;

public class YueGridAdapter extends RecyclerView.Adapter<YueGridAdapter.YueItemHolder> {
    private int screenWidth;
    /**
     * Column width in pixels, truncated to a whole number before it is stored as a float.
     */
    private float itemSize;
    private Context context;
    private ArrayList<YueGlobalEntity> items;

    /**
     * Only replaces the reference and does not notify the adapter, so the rows change only after
     * the caller notifies it.
     */
    public void setItems(ArrayList<YueGlobalEntity> items) {
        this.items = items;
    }

    public YueGridAdapter(ArrayList<YueGlobalEntity> items, Context context) {
        this.items = items;
        this.context = context;
        screenWidth = DisplayUtil.getScreenWidth(context);
        // The screen width minus 32 dp is split into three. For example, a 1080-pixel screen with
        // 96 pixels for 32 dp gives (1080 - 96) / 3 = 328.
        itemSize = (int) ((screenWidth - DisplayUtil.dip2px(context, 32.0F)) / 3.0F);
    }

    @Override
    public YueItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2, a real item, gets a square image area of itemSize plus 8 dp of extra height.
        // Placeholders get the same width but a fixed height of 50 dp.
        if (viewType == 2 ) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(AppResourceIds.LayoutRes.item_yue, parent, false);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams((int) itemSize, ((int) itemSize + DisplayUtil.dip2px(context, 8.0F)));
            itemView.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams imageParams =
                    new LinearLayout.LayoutParams((int) itemSize, (int) itemSize);
            View reView = itemView.findViewById(AppResourceIds.IdRes.item_yue_rl);
            reView.setLayoutParams(imageParams);
            YueItemHolder holder = new YueItemHolder(itemView);
            return holder;
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(AppResourceIds.LayoutRes.item_yue, parent, false);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams((int) itemSize, DisplayUtil.dip2px(context, 50.0F));
            itemView.setLayoutParams(layoutParams);
            YueItemHolder holder = new YueItemHolder(itemView);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(YueItemHolder holder, int position) {
        // Positions past the list are the placeholders. Their rootView is made invisible rather
        // than gone, so the cell keeps its space in the grid. Real items set it back to visible
        // because a holder can be rebound to a different position.
        if (position >= items.size()) {
            holder.rootView.setVisibility(View.INVISIBLE);
        } else {
            holder.rootView.setVisibility(View.VISIBLE);
            holder.nameText.setText(items.get(position).nickName);
            // An age of zero or less shows the fixed text "24岁" instead of the stored value.
            if (items.get(position).age > 0) {
                holder.ageText.setText(items.get(position).age + "岁");
            } else {
                holder.ageText.setText("24岁");
            }
            ImageLoader.getInstance().display(holder.avatarImage, items.get(position).getPhotoUrl());
        }
    }


    // three extra placeholder cells follow the real items
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list never reaches this check with positions, because getItemCount is then zero.
        if (items != null && position >= items.size()) {
            return 1;
        }
        return 2;
    }

    public static class YueItemHolder extends RecyclerView.ViewHolder {
        public LoaderImageView avatarImage;
        public View rootView;
        public TextView nameText;
        public TextView ageText;

        public YueItemHolder(View itemView) {
            super(itemView);
            avatarImage = (LoaderImageView) itemView.findViewById(AppResourceIds.IdRes.item_yue_img_iv);
            nameText = (TextView) itemView.findViewById(AppResourceIds.IdRes.item_yue_name_tv);
            ageText = (TextView) itemView.findViewById(AppResourceIds.IdRes.item_yue_age_tv);
            // rootView is an inner view found by id, not the item view itself, so hiding it leaves
            // the cell's layout params in place.
            rootView = itemView.findViewById(AppResourceIds.IdRes.item_yue_root_view);
        }
    }
}
