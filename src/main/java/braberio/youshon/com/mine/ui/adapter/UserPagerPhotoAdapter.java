/*
 * List adapter over PhotoList items that shows each photo's large URL in a LoaderImageView. Rows
 * are reused through a holder kept in the view tag. The plainImage flag, fixed at construction,
 * chooses between a direct load and a load blurred with radius 60.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.UserPagerActivity;

public class UserPagerPhotoAdapter extends BaseAdapter {
	private UserPagerActivity activity;
    private ArrayList<PhotoList> photos;
    private boolean plainImage = false;
    
	public UserPagerPhotoAdapter(UserPagerActivity activity,ArrayList<PhotoList> photos,boolean plainImage) {
		this.activity = activity;
		this.photos = photos;
		this.plainImage = plainImage;
	}

	@Override
	public int getCount() {
		// A null list gives a count of 0 and getItem returns null, so the adapter can be set
		// before any data exists.
		return photos != null ? photos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return photos != null ? photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new PhotoViewHolder();
			// Inflated with a null parent, so the root's XML layout params are not applied and the
			// container gives the row default params.
			convertView = LayoutInflater.from(activity).inflate(MineResources.layout.user_pager_items, null);
			viewHolder.image = (LoaderImageView) convertView.findViewById(MineResources.id.user_page_item_iv);
			convertView.setTag(viewHolder);
		}else{
			// A recycled row keeps its holder in the tag; only the image is reloaded below.
			viewHolder = (PhotoViewHolder) convertView.getTag();
		}
		PhotoList photo = photos.get(position);
		// When plainImage is false, every photo is shown blurred.
		if(plainImage){
			ImageLoader.getInstance().display(viewHolder.image, photo.getPhotoUrlBig());
		}else{
			ImageLoader.getInstance().display(viewHolder.image, photo.getPhotoUrlBig(),
				new DisplayOptions.Builder().setBlur(true).setBlurRadius(60f).build());
		}
		return convertView;
	}
	static class PhotoViewHolder{
		LoaderImageView image;
	}
}
