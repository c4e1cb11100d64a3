/*
 * Shows one album's images as a four-column grid of square thumbnails that the user can mark for
 * selection. Selection state lives in the static fields selectedCount and selectedPaths, which
 * every instance shares. ImageSelectListener keeps these fields up to date, and bindItem reads
 * selectedPaths to decide whether each tile shows its check mark. setData swaps in a new list and
 * redraws every row.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.httpclient.entity.ImageItem;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.AlbumImageItemActivity;

public class AlbumImageAdapter extends RecyclerView.Adapter {

    AlbumImageItemActivity activity;
    List<ImageItem> imageItems;
    private float itemSize;
    private int screenWidth;


    /**
     * Static, so the count and path list outlive this adapter and are shared with any other
     * instance. ImageSelectListener raises and lowers the count and caps it at 9.
     */
    public static int selectedCount = 0;
    /**
     * Path of the most recently clicked image, written by ImageSelectListener before it adds or
     * removes that path.
     */
    String selectedPath;
    public static List<String> selectedPaths=new ArrayList<>();


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

    public AlbumImageAdapter(AlbumImageItemActivity activity, List<ImageItem> imageItems) {
        this.activity = activity;
        this.imageItems = imageItems;
        screenWidth = DisplayUtil.getScreenWidth(activity);
        // Four tiles per row after 28dp of margins: a 1080px screen at density 3 gives (1080-84)/4
        // = 249px.
        itemSize = (screenWidth - DisplayUtil.dip2px(activity, 28)) / 4;
    }

    public void setData(List<ImageItem> imageItems) {
        this.imageItems = imageItems;
        notifyDataSetChanged();
    }

    public ImageViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout attributes on the XML root, so the size is
        // set explicitly on the next line.
        View convertView = LayoutInflater.from(activity).inflate(
                MineResources.layout.album_imgitem_itmes, null);
        // The row is 4dp taller than the square thumbnail.
        convertView.setLayoutParams(new LinearLayout.LayoutParams((int) itemSize, (int) itemSize
                + DisplayUtil.dip2px(activity, 4)));
        RelativeLayout.LayoutParams iconParam = new RelativeLayout.LayoutParams(
                (int) itemSize, (int) itemSize);
        convertView.findViewById(MineResources.id.album_imageitem).setLayoutParams(iconParam);

        return new ImageViewHolder(convertView);
    }

    public void bindItem(ImageViewHolder handler, int position) {
        ImageItem item = imageItems.get(position);
        if (item != null && !StringUtil.isEmpty(item.imagePath)) {
            ImageLoader.getInstance().display(handler.image, item.imagePath);
        }
        // The mark follows the shared selectedPaths list, not item.isSelected. Any tile whose path
        // is in that list is marked, even in a newly supplied item list.
        handler.checkView.setVisibility(item != null && selectedPaths.contains(item.imagePath)
                ? View.VISIBLE : View.GONE);
        // The listener captures both the position and the holder. It is replaced on every bind, so
        // the pair matches the row as last bound.
        handler.image.setOnClickListener(new ImageSelectListener(this, position,handler));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return imageItems.size() == 0 ? 0 : imageItems.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        LoaderImageView image;
        View checkView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (LoaderImageView) itemView.findViewById(MineResources.id.album_imageitem);
            checkView=itemView.findViewById(MineResources.id.imageitem_ischeak);
        }
    }
}
