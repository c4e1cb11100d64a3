/*
 * Lists downloadable apps in a RecyclerView, one row per AppStoreEntity, with an icon, name,
 * description, player count and download button. bindItem writes each non-empty field into the
 * row's views and gives the button an AppDownloadClickListener. That listener starts the download
 * service through this adapter's activity field. setData replaces the list wholesale and redraws
 * every row.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yue.zhimo.R;

import java.util.ArrayList;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.entity.AppStoreEntity;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.FindAppActivity;

public class FindAppAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so that AppDownloadClickListener can start the service from it.
     */
    FindAppActivity activity ;
    private ArrayList<AppStoreEntity> apps;

    @Override
    public FindAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FindAppViewHolder) holder, position);
    }

    public FindAppAdapter(FindAppActivity activity, ArrayList<AppStoreEntity> apps){
        this.activity = activity;
        this.apps = apps;
    }

    public void setData(ArrayList<AppStoreEntity> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public FindAppViewHolder createItemHolder(ViewGroup parent, int viewType){
        // Inflated without a parent, so attributes such as layout_width on the row's XML root are
        // ignored.
        View view = LayoutInflater.from(activity).inflate(
                MineResources.layout.find_app_item, null);

        return new FindAppViewHolder(view);
    }

    public void bindItem(FindAppViewHolder handler, int position) {
        AppStoreEntity app = apps.get(position);
        if (app != null) {
            if (!StringUtil.isEmpty(app.name)) {
                handler.nameText.setText(app.name);
            }
            if (!StringUtil.isEmpty(app.imgUrl)) {
                // The icon is drawn with corners rounded by 10dp, and a bundled placeholder shows
                // while it loads.
                ImageLoader.getInstance().display(handler.image, app.imgUrl,
                        new DisplayOptions.Builder()
                                .setCornerRadius(DisplayUtil.dip2px(handler.image.getContext(), 10))
                                .setLoadingResId(R.mipmap.v).build());
            }
            if (!StringUtil.isEmpty(app.remark)) {
                handler.contentText.setText(app.remark);
            }
            if(app.num!=null){
                // The number is joined with a fixed Chinese suffix, e.g. a num of 12 gives "12"
                // plus that suffix. A null num writes nothing.
                handler.playCountText.setText(app.num+"万人在玩");
            }
        }


        // A fresh listener on each bind ties the button to the app now shown in this reused row.
        handler.downloadButton.setOnClickListener(new AppDownloadClickListener(this,app));
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so the list must be non-null.
        return apps.size() == 0 ? 0 : apps.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class FindAppViewHolder extends RecyclerView.ViewHolder{
        private LoaderImageView image;
        private TextView nameText;
        private TextView playCountText;
        private TextView contentText;
        private TextView downloadButton;

        public FindAppViewHolder(View view) {
            super(view);
            image = (LoaderImageView) view.findViewById(MineResources.id.findapp_icon);
            nameText = (TextView) view.findViewById(MineResources.id.app_name);
            playCountText = (TextView) view.findViewById(MineResources.id.play_count);
            contentText = (TextView) view.findViewById(MineResources.id.app_content);
            downloadButton = (TextView) view.findViewById(MineResources.id.download);
        }
    }
}
