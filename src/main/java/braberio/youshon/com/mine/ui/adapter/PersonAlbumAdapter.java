/*
 * RecyclerView adapter for a photo grid with square cells sized so that four fit across the
 * screen. When showAddButton is set, position 0 is drawn as an add button instead of a photo.
 * Other cells load the large photo URL with rounded corners. When the album's personId equals the
 * signed-in user id, they also show a review-status badge. Each bind attaches an
 * AlbumItemClickListener with its position, and setPhotos swaps the list and redraws everything.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.PersonAlbumActivity;
import braberio.youshon.com.util.DisplayUtil;

public class PersonAlbumAdapter extends RecyclerView.Adapter<PersonAlbumAdapter.AlbumViewHolder> {
    PersonAlbumActivity activity;
    List<PhotoList> photos;
    /**
     * The default is overwritten by the constructor, the only one this class has.
     */
    boolean showAddButton = true;
    private int screenWidth;

    /**
     * Stored as a float but computed through an int cast, so it always holds a whole number of
     * pixels.
     */
    private float itemSize;

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		return createAlbumViewHolder(parent,viewType);
    }

	public AlbumViewHolder createAlbumViewHolder(ViewGroup parent,int viewType) {
		View convertView = LayoutInflater.from(activity).inflate(MineResources.layout.person_album_gridview_items, parent, false);
		// The cell is 8dp taller than the square image. For example, with itemSize 240 at density
		// 3 (8dp = 24px), the cell is 240 by 264.
		convertView.setLayoutParams(new LinearLayout.LayoutParams((int) itemSize, (int) itemSize + DisplayUtil.dip2px(activity, 8f)));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) itemSize, (int) itemSize);
		convertView.findViewById(MineResources.id.album_itme).setLayoutParams(layoutParams);
		AlbumViewHolder holder = new AlbumViewHolder(convertView);
		return  holder;
	}
	@Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
		 bindAlbumViewHolder(holder,position);
    }

	public void bindAlbumViewHolder(AlbumViewHolder holder, final int position) {
		// Reset first because holders are reused; without this, a recycled cell would keep the
		// badge and image of its previous position.
		holder.stateLayout.setVisibility(View.GONE);
		holder.image.setImageResource(MineResources.color.app_bg_color);
		// With showAddButton set, entry 0 of photos is never drawn but still counts in
		// getItemCount.
		if (position == 0 && showAddButton) {
			holder.addButton.setEnabled(true);
			holder.addButton.setVisibility(View.VISIBLE);
		} else {
			holder.addButton.setEnabled(false);
			holder.addButton.setVisibility(View.GONE);
			// Compares personId, as a string, with the session's user id, so badges appear only on
			// the user's own album. A null personId skips the badges.
			if(activity.controller.personId != null && activity.controller.personId.equals(""+UserSession.getInstance().getUserId())){
				// Status 2 shows the pending text, status 3 the failure text, and any other status
				// hides the badge.
				if(photos.get(position).getStatus() == 2){ //等待审核
					holder.stateLayout.setVisibility(View.VISIBLE);
					holder.stateText.setText(activity.getString(MineResources.string.audit_txt));
					holder.stateText.setBackgroundResource(MineResources.drawable.photo_bg);
				}else if(photos.get(position).getStatus() == 3){ //审核失败
					holder.stateLayout.setVisibility(View.VISIBLE);
					holder.stateText.setText(activity.getString(MineResources.string.no_audit_txt));
					holder.stateLayout.setVisibility(View.VISIBLE);
					holder.stateText.setBackgroundResource(MineResources.drawable.photo_bg);
				}else{
					holder.stateLayout.setVisibility(View.GONE);
				}
			}
			// A null or empty URL leaves the background color set at the start of the bind.
			if (!TextUtils.isEmpty(photos.get(position).getPhotoUrlBig())) {
				ImageLoader.getInstance().display(holder.image,photos.get(position).getPhotoUrlBig(), (new DisplayOptions.Builder()).setCornerRadius(DisplayUtil.dip2px(activity, 10f)).setLoadingResId(MineResources.mipmap.ic_launcher).build());
			}
		}
		// Re-created on every bind so the listener always carries the position currently shown.
		holder.image.setOnClickListener(new AlbumItemClickListener(this, position));
	}
	@Override
    public long getItemId(int position) {
        return position;
    }

	public PersonAlbumAdapter(PersonAlbumActivity activity, List<PhotoList> photos,boolean showAddButton) {
		super();
		this.activity = activity;
		this.photos = photos;
		this.showAddButton = showAddButton;
		screenWidth = DisplayUtil.getScreenWidth(activity);
		// For example, a 1080px screen at density 3 gives 40dp = 120px, so (1080 - 120) / 4 = 240.
		itemSize =(int)((screenWidth-DisplayUtil.dip2px(activity, 40f))/4f);
	}
	/**
	 * Replaces the list reference and rebinds every cell via notifyDataSetChanged.
	 */
	public void setPhotos(List<PhotoList> photos){
		this.photos = photos;
		notifyDataSetChanged();
	}
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return photos == null ? 0 : photos.size();
    }
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private LoaderImageView image;
        private View addButton;
        private RelativeLayout stateLayout;
        private TextView stateText;
        public AlbumViewHolder(View itemView) {
			super(itemView);
			 image = (LoaderImageView) itemView.findViewById(MineResources.id.gridview_items);
			 addButton = itemView.findViewById(MineResources.id.add);
			 stateLayout = (RelativeLayout) itemView.findViewById(MineResources.id.state_rl);
			 stateText = (TextView) itemView.findViewById(MineResources.id.state_tv);
		}
    }

}
