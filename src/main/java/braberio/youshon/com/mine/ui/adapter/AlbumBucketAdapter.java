/*
 * Shows photo albums as square tiles in a RecyclerView grid sized to fit three tiles per row. The
 * constructor computes the tile side once from the screen width, and createItemHolder applies it
 * to each inflated tile. bindBucket writes the label, loads the first image as the cover and
 * attaches a BucketClickListener, which opens that album's images. The bucket list is kept by
 * reference, and getItemCount reads its size directly.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.entity.ImageBucket;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;

public class AlbumBucketAdapter extends RecyclerView.Adapter {

    private List<ImageBucket> buckets;
    Activity activity;
    private int screenWidth;
    private float itemSize;

    @Override
    public BucketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBucket((BucketViewHolder)holder,position);
    }

    public AlbumBucketAdapter(Activity activity, List<ImageBucket> buckets){
        this.activity = activity;
        this.buckets = buckets;
        screenWidth = DisplayUtil.getScreenWidth(activity);
        // Tile side in pixels is the screen width minus 32dp of margins, split three ways. For a
        // 1080px screen at density 3, 32dp is 96px, giving (1080-96)/3 = 328.
        itemSize = (screenWidth - DisplayUtil.dip2px(activity, 32)) / 3;
    }

    public BucketViewHolder createItemHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(activity).inflate(MineResources.layout.all_album_gridview_itmes,
                parent, false);
        // The row is 24dp taller than the square to leave room for the name label; at density 3
        // that is 328+72 = 400px.
        view.setLayoutParams(new LinearLayout.LayoutParams((int) itemSize, (int) itemSize
                + DisplayUtil.dip2px(activity, 24)));

        // The image view is forced square at the tile side, so every cover takes the same box.
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(
                (int) itemSize, (int) itemSize);
        view.findViewById(MineResources.id.album_image).setLayoutParams(iconParam);

        return  new BucketViewHolder(view);
    }

    public void bindBucket(BucketViewHolder handler, int position){
        ImageBucket bucket = buckets.get(position);
        // The label is the name followed by the count in parentheses, e.g. a bucket of 12 images
        // named "abc" reads "abc(12)".
        handler.nameText.setText(bucket.bucketName + "(" + bucket.count + ")");
        // The selection mark is always hidden in this list.
        handler.selectedIcon.setVisibility(View.GONE);
        // The first image serves as the cover. A null or empty image list, or an empty first path,
        // leaves the image view untouched.
        if (bucket.imageList != null && bucket.imageList.size() > 0) {
            String loadUri = bucket.imageList.get(0).imagePath;

            if (!StringUtil.isEmpty(loadUri)) {
                ImageLoader.getInstance().display(handler.image, loadUri);
            }
        }


        // Holders are reused across positions, so each bind sets a fresh listener tied to the
        // bucket now shown.
        handler.image.setOnClickListener(new BucketClickListener(this,bucket));



    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return buckets.size() == 0 ? 0 : buckets.size();
    }

    public static class BucketViewHolder extends RecyclerView.ViewHolder{
        private LoaderImageView image;
        private ImageView selectedIcon;
        private TextView nameText;

        public BucketViewHolder(View view) {
            super(view);

            image = (LoaderImageView) view.findViewById(MineResources.id.album_image);
            selectedIcon = (ImageView) view.findViewById(MineResources.id.album_isselected);
            nameText = (TextView) view.findViewById(MineResources.id.album_name);
        }
    }
}
