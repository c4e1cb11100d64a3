/*
 * Shows the nearby user list in a RecyclerView, with one user row per entry of the shared list and
 * a trailing footer row at index users.size(). getItemViewType picks type 1 for that last index,
 * and onCreateViewHolder inflates the row or footer layout to match. onBindViewHolder fills user
 * rows from UserInfo and leaves the footer as inflated. Each bound row gets a
 * UserPagerClickListener on the whole row and a SayHiClickListener on the greeting area, and both
 * hold this adapter and the row's user. The list object is the one passed in, so users added to it
 * elsewhere appear after notifyDataSetChanged.
 */
package braberio.youshon.com.nearby.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.res.ResourceIds;
import braberio.youshon.com.nearby.fragment.NearbyFragment;
import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.StringUtil;

public class NearbyAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the context, strings and resources used here. It is package-visible so the click
     * listeners can reach the context and the activity through it.
     */
    NearbyFragment fragment;
    private List<UserInfo> users; // 数据源

    public NearbyAdapter(NearbyFragment fragment, List<UserInfo> users) {
        this.fragment = fragment;
        this.users = users;
    }

    /**
     * viewType 0 inflates a user row and any other value inflates the footer layout. The holder
     * looks up its child views only for type 0.
     */
    public NearbyAdapter.NearbyViewHolder newViewHolder(ViewGroup parent, int viewType) {
        NearbyViewHolder vh;
        if (viewType == 0) {
            View view = LayoutInflater.from(fragment.getContext()).inflate(ResourceIds.LayoutRes.nearby_list_itme, parent, false);
            vh = new NearbyViewHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(fragment.getContext()).inflate(ResourceIds.LayoutRes.nearby_item_footer, parent, false);
            vh = new NearbyViewHolder(view, viewType);
        }

        return vh;
    }

    /**
     * Position users.size() is the footer and is skipped, so footer rows keep their inflated
     * content.
     */
    public void bindUser(NearbyViewHolder holder, int position) {
        if (null == users || users.size() != position) {
            UserInfo userInfo = users.get(position);

            if (!StringUtil.isEmpty(userInfo.getNickName())) {
                holder.nameText.setText(userInfo.getNickName());

            } else {
                holder.nameText.setText("");
            }
            // Every visible field is set on both branches because holders are reused. A null vip,
            // a vip of 0 or less, and any vip other than 1 give a grey name with no icon; only vip
            // 1 gives a red name and the icon.
            if (null == userInfo.getVip() || userInfo.getVip() <= 0) {
                holder.nameText.setTextColor(0xff666666);
                holder.vipIcon.setVisibility(View.GONE);
            } else {
                if (userInfo.getVip() == 1) {
                    holder.nameText.setTextColor(0xffe43f3f);
                    holder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.nameText.setTextColor(0xff666666);
                    holder.vipIcon.setVisibility(View.GONE);
                }
            }

            if (!StringUtil.isEmpty(userInfo.getPhotoUrl())) {
                ImageLoader.getInstance().display(holder.avatar, userInfo.getPhotoUrl(),
                        new DisplayOptions.Builder()
                                .setCornerRadius(DisplayUtil.dpToPx(fragment.getContext(), 10))
                                .setLoadingResId(ResourceIds.MipmapRes.ic_launcher)
                                .build());
            } else {
                // No picture: the loader clears the avatar that a reused row still shows.
                ImageLoader.getInstance().display(holder.avatar, null);
            }
            // For userType 1, a missing distance shows the secret text. For other types, a missing
            // distance shows a random value from 0.5 up to 10.0 km, and a known one is shown in km
            // without the <100m case.
            if(userInfo.getUserType() == 1) {
                if (userInfo.getDistance() != null) {
                    // Distance is in metres and is shown in km to one decimal: 1234 gives "1.2km",
                    // while 49 formats to "0.0" and shows "<100m". Comparing against a formatted
                    // 0.0 keeps the test right for any locale's decimal separator.
                    String distanceStr = String.format("%.1f", userInfo.getDistance() / 1000.0);
                    if (distanceStr.equals(String.format("%.1f", 0.0))) {
                        holder.distanceText.setText("<100m");
                    } else {
                        holder.distanceText.setText(distanceStr + "km");
                    }
                }else{
                    holder.distanceText.setText("保密");
                }
            }else {
                if (userInfo.getDistance() != null) {
                    holder.distanceText.setText(String.format("%.1f", userInfo.getDistance() / 1000.0) + "km");
                }else {
                    holder.distanceText.setText(String.format("%.1f", Math.random()*9.5+0.5) + "km");
                }
            }
            // A missing or non-positive age shows the fixed text 24岁, just as a missing or
            // non-positive height below shows the secret string.
            if (userInfo.getAge() != null && userInfo.getAge() > 0) {
                holder.ageText.setText(userInfo.getAge() + fragment.getString(ResourceIds.StringRes.age_company));
            } else {
                holder.ageText.setText("24岁");
            }
            if (userInfo.getHeight() != null && userInfo.getHeight() > 0) {
                holder.heightText.setText(userInfo.getHeight() + fragment.getString(ResourceIds.StringRes.height_company));
            } else {
                holder.heightText.setText(fragment.getString(ResourceIds.StringRes.secret));
            }
            // Greeting style follows the canSayHi flag, which the presenter clears from the DB
            // greeting history and the click listeners clear after a greeting.
            if (userInfo.isCanSayHi()) {
                holder.sayHiText.setBackgroundResource(ResourceIds.DrawableRes.say_bg_focus);
                holder.sayHiText.setTextColor(fragment.getResources().getColor(ResourceIds.ColorRes.colorCmRed));
                holder.sayHiIcon.setBackgroundResource(ResourceIds.MipmapRes.w_icon_fj_sayhi_nor);
            } else {
                holder.sayHiText.setBackgroundResource(ResourceIds.DrawableRes.say_bg_normal);
                holder.sayHiText.setTextColor(fragment.getResources().getColor(ResourceIds.ColorRes.colorTextGray));
                holder.sayHiIcon.setBackgroundResource(ResourceIds.MipmapRes.w_icon_fj_sayhi_sel);
            }
            // New listeners are set on each bind so that a reused row acts on the user it now
            // shows.
            holder.itemView.setOnClickListener(new UserPagerClickListener(this,userInfo));
            holder.sayHiLayout.setOnClickListener(new SayHiClickListener(this,userInfo));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only index users.size() is the footer: with 3 users, positions 0 to 2 are type 0 and
        // position 3 is type 1.
        int viewType = 0;
        if (null != users && users.size() == position) {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindUser((NearbyViewHolder) viewHolder, i);
    }

    /**
     * Holds a row's child views; for the footer type every field stays null.
     */
    public static class NearbyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public LoaderImageView avatar;
        public TextView nameText;
        public TextView ageText;
        public TextView heightText;
        public TextView distanceText;
        public TextView fengHaoText;
        public TextView sayHiText;
        public ImageView vipIcon;
        public ImageView sayHiIcon;
        public LinearLayout sayHiLayout;

        public NearbyViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                this.itemView = itemView;
                avatar = (LoaderImageView) itemView.findViewById(ResourceIds.IdRes.nearby_icon);
                vipIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.vip_icon);
                nameText = (TextView) itemView.findViewById(ResourceIds.IdRes.nearby_name_tv);
                ageText = (TextView) itemView.findViewById(ResourceIds.IdRes.nearby_age_tv);
                heightText = (TextView) itemView.findViewById(ResourceIds.IdRes.nearby_height_tv);
                distanceText = (TextView) itemView.findViewById(ResourceIds.IdRes.dis_tv);
                sayHiText = (TextView) itemView.findViewById(ResourceIds.IdRes.say_hello_tv);
                sayHiIcon = (ImageView) itemView.findViewById(ResourceIds.IdRes.say_hello_img);
                sayHiLayout = (LinearLayout) itemView.findViewById(ResourceIds.IdRes.say_hello_lay);
                fengHaoText = (TextView) itemView.findViewById(ResourceIds.IdRes.fengHao_tv);
            }
        }
    }
    @Override
    public int getItemCount() {
        // One extra slot holds the footer, and a null list gives an empty view with no footer.
        return null != users ? (users.size() + 1) : 0;
    }
}
