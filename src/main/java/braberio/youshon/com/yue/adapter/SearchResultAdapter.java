/*
 * Binds a list of UserInfo records to search result cards in a RecyclerView. onCreateViewHolder
 * inflates a card, and SearchItemHolder looks up its views once. onBindViewHolder then fills those
 * views from the record at that position, resolving city and education names through UserSession
 * lookups. Each bind attaches fresh UserPagerClickListener and ChatClickListener objects to the
 * avatar and to the whole card, and both read the activity field to open their pages.
 */
package braberio.youshon.com.yue.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.yue.ui.SearchResultActivity;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchItemHolder> {

    /**
     * Package-visible so the click listeners in this package can open routes from this activity.
     */
    SearchResultActivity activity;
    String avatarUrl;
    private List<UserInfo> users;


    private UserInfo currentUser;

    public SearchResultAdapter(SearchResultActivity activity, List<UserInfo> users) {
        this.activity = activity;
        this.users = users;
    }

    /**
     * Keeps the caller's list reference and notifies the adapter, so every visible row is rebound;
     * a null list is allowed and yields zero rows.
     */
    public void setUsers(List<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public SearchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(AppResourceIds.LayoutRes.view_search_result_itmes, parent, false);
        return new SearchItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchItemHolder holder, int position) {

        UserInfo user = users.get(position);

        if (user.getUserId() != null) {
            currentUser = YSDaoMaster.getInstance().queryUserInfoByUserid(user.getUserId()+"");
        }

        // Only a vip value of exactly 1 gets the fixed highlight color and a visible VIP icon; 2
        // or more, zero or null fall back to white text and a hidden icon. Every branch sets both
        // views because a recycled holder keeps whatever the previous row set.
        if (user.getVip()!=null&&user.getVip()>0) {
            if (user.getVip()==1){
                holder.nickNameText.setTextColor(0xffe43f3f);
                holder.vipIcon.setVisibility(View.VISIBLE);
            }else{
                holder.nickNameText.setTextColor(Color.WHITE);
                holder.vipIcon.setVisibility(View.GONE);
            }

        }else{
            holder.nickNameText.setTextColor(Color.WHITE);
            holder.vipIcon.setVisibility(View.GONE);
        }

        // The avatar gets rounded corners of 10 dp converted to pixels, and shows the launcher
        // icon while loading.
        ImageLoader.getInstance().display(holder.avatarImage, user.getPhotoUrl(),
                new DisplayOptions.Builder().setCornerRadius(DisplayUtil.dip2px(activity, 10.0F))
                        .setLoadingResId(AppResourceIds.DrawableRes.ic_launcher).build());

        // Age and height append their unit strings only for positive values; null, zero or
        // negative values hide the view, so a recycled row shows no stale value.
        if (user.getAge() != null&&user.getAge()>0) {
            holder.ageText.setVisibility(View.VISIBLE);
            holder.ageText.setText(user.getAge() + activity.getString(AppResourceIds.StringRes.age_company));
        } else {
            holder.ageText.setVisibility(View.GONE);
        }
        if (user.getHeight() != null&&user.getHeight()>0) {
            holder.heightText.setVisibility(View.VISIBLE);
            holder.heightText.setText(user.getHeight() + activity.getString(AppResourceIds.StringRes.height_company));
        } else {
            holder.heightText.setVisibility(View.GONE);
        }
        // The distance is divided by 1000 and rounded to one decimal: 2345 becomes "2.3km", while
        // 30 rounds to the zero string and shows "<100m". The zero string is formatted the same
        // way, so the check matches the default locale's decimal separator; a null distance shows
        // a fixed text.
        if (user.getDistance() != null) {
            double outNumber = user.getDistance();
            String number = String.format("%.1f", outNumber / 1000);
            if (number.equals(String.format("%.1f", 0.0))){
                holder.distanceText.setText("<100m");
            }else {
                holder.distanceText.setText(number + "km");
            }
        } else {
            holder.distanceText.setText("离你很远");
        }
        // The address shows only when both province and city ids are positive and UserSession
        // resolves them to a CityEntity, and then only the city name is displayed.
        if (user.getCity() != null && user.getProvince() != null && user.getCity() > 0 && user.getProvince() > 0) {
            CityEntity city = UserSession.getInstance().findCityById(user.getProvince(), user.getCity());
            if (city != null) {
                if (!StringUtil.isEmpty(city.provenceName) && !StringUtil.isEmpty(city.cityName) && !city.provenceName.equals(city.cityName)) {
                }
                holder.addressText.setVisibility(View.VISIBLE);
                holder.addressText.setText(city.cityName);
            } else {
                holder.addressText.setVisibility(View.GONE);
            }
        } else {
            holder.addressText.setVisibility(View.GONE);
        }
        // The education id is looked up under the "educationLevel" key; the view is hidden when no
        // entry or an empty name comes back.
        if (user.getEducationLevel()!=null) {
            SystemParamsEnumEntity systemParamsEnumEntity = UserSession.getInstance()
                    .findSystemParam("educationLevel", user.getEducationLevel() + "");
            if (systemParamsEnumEntity != null && !StringUtil.isEmpty(systemParamsEnumEntity.getEnumName())) {
                holder.educationText.setVisibility(View.VISIBLE);
                holder.educationText.setText(systemParamsEnumEntity.getEnumName());
            } else {
                holder.educationText.setVisibility(View.GONE);
            }
        } else {
            holder.educationText.setVisibility(View.GONE);
        }

        holder.nickNameText.setText(user.getNickName());

        // New listeners are created on every bind, so a recycled holder always points at the
        // record it now shows.
        holder.avatarImage.setOnClickListener(new UserPagerClickListener(this, user));
        holder.rootView.setOnClickListener(new ChatClickListener(this, user));
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from setUsers, counts as empty rather than
        // throwing.
        return users != null ? users.size() : 0;
    }

    public static class SearchItemHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public LoaderImageView avatarImage;
        public TextView nickNameText;
        public TextView ageText;
        public TextView heightText;
        public TextView addressText;
        public TextView distanceText;
        public View distanceLayout;
        public TextView educationText;
        public TextView fengHaoText;
        public ImageView vipIcon;

        /**
         * Views are found once per holder, so repeated binds reuse them.
         */
        public SearchItemHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            avatarImage = (LoaderImageView) itemView.findViewById(AppResourceIds.IdRes.search_item_icon);
            vipIcon= (ImageView) itemView.findViewById(AppResourceIds.IdRes.search_item_vip_icon);
            nickNameText = (TextView) itemView.findViewById(AppResourceIds.IdRes.search_item_nickName);
            ageText = (TextView) itemView.findViewById(AppResourceIds.IdRes.search_item_age);
            heightText = (TextView) itemView.findViewById(AppResourceIds.IdRes.search_item_height);
            addressText = (TextView) itemView.findViewById(AppResourceIds.IdRes.search_item_address);
            distanceText = (TextView) itemView.findViewById(AppResourceIds.IdRes.search_item_distance);
            distanceLayout = itemView.findViewById(AppResourceIds.IdRes.search_distance_lay);
            fengHaoText=(TextView)itemView.findViewById(AppResourceIds.IdRes.search_item_fengHao_tv);
            educationText=(TextView)itemView.findViewById(AppResourceIds.IdRes.search_item_education);
        }
    }
}
