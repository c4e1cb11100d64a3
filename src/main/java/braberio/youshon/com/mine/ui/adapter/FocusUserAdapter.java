/*
 * Shows the users a person follows, one RecyclerView row each, with avatar, nickname, VIP mark,
 * age, height and location. bindItem fills each of these fields with either the user's value or a
 * fallback. It also wires two listeners: tapping the avatar opens the profile through
 * FocusAvatarClickListener, and tapping the rest of the row opens a chat through
 * FocusChatClickListener. Both listeners reach PersonFocusActivity through this adapter's
 * package-visible activity field. The users list may be null, in which case getItemCount reports
 * zero.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.PersonFocusActivity;

public class FocusUserAdapter extends RecyclerView.Adapter{

    PersonFocusActivity activity;
    private List<UserInfo> users;
    private int type;
    /**
     * Overwritten on each bind, so these hold the values of the row bound last, not of any
     * particular row.
     */
    private String nickName,userId;

    @Override
    public FocusUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FocusUserViewHolder) holder, position);
    }

    public FocusUserAdapter(PersonFocusActivity activity, List<UserInfo> users, int type){

        this.activity = activity;
        this.users = users;
        this.type = type;
    }

    public FocusUserViewHolder createItemHolder(ViewGroup parent, int viewType){
        View convertView = LayoutInflater.from(activity).inflate(
                MineResources.layout.focus_item, parent, false);
        return new FocusUserViewHolder(convertView);
    }

    public void bindItem(FocusUserViewHolder holder, int position){
        UserInfo user = users.get(position);
        // The id is stored as text; a null id leaves the previous value in place.
        if (user.getUserId() != null) {
            userId = user.getUserId() + "";
        }
        if (!StringUtil.isEmpty(user.getUserName())) {
            nickName = user.getNickName();
            holder.nameText.setText(nickName);
        }

        // 设置昵称的颜色
        if (user.getVip() != null && user.getVip() > 0) {
            // Only VIP level 1 gets the highlight color and the icon. Any other level, and a null
            // or zero level, gets the plain color with the icon hidden. Every branch sets both
            // properties, so a reused row cannot keep another user's style.
            if (user.getVip() == 1) {
                holder.nameText.setTextColor(0xffe43f3f);
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setTextColor(0xff666666);
                holder.vipIcon.setVisibility(View.GONE);
            }
        } else {
            holder.nameText.setTextColor(0xff666666);
            holder.vipIcon.setVisibility(View.GONE);
        }


        // 加载头像
        if (!StringUtil.isEmpty(user.getPhotoUrl())) {
            // The avatar is drawn with 10dp rounded corners, with the launcher icon as a
            // placeholder while it loads.
            ImageLoader.getInstance().display(holder.image, user.getPhotoUrl(),
                    new DisplayOptions.Builder()
                            .setCornerRadius(DisplayUtil.dip2px(activity, 10))
                            .setLoadingResId(MineResources.mipmap.ic_launcher).build());
        } else {
            // No picture: the loader clears the avatar that a reused row still shows.
            ImageLoader.getInstance().display(holder.image, null);
        }

        // The age is printed with a unit string from resources, e.g. an age of 25 becomes "25"
        // plus that unit. A missing or non-positive age shows a fixed default instead.
        if(user.getAge()!=null && user.getAge()>0){
            holder.ageText.setText(user.getAge()+activity.getString(MineResources.string.age_company));
        }
        else {
            holder.ageText.setText(24+"岁");
        }
        // Height follows the same pattern; a missing or non-positive height shows the "secret"
        // string.
        if(user.getHeight()!=null && user.getHeight()>0){
            holder.heightText.setText(user.getHeight() + activity.getString(MineResources.string.height_company));
        }
        else {
            holder.heightText.setText(activity.getString(MineResources.string.secret));
        }

        // Location needs both the province id and the city id to be positive before the session's
        // city table is consulted. A failed lookup also falls back to the "secret" string.
        if(user.getCity()!=null && user.getProvince()!=null && user.getCity()>0 && user.getProvince()>0){
            CityEntity city = UserSession.getInstance()
                    .findCityById(user.getProvince(), user.getCity());

            if (city != null) {
                if(!StringUtil.isEmpty(city.provenceName) && !StringUtil.isEmpty(city.cityName) && !city.provenceName.equals(city.cityName)){

                }
                // The province and city names are joined with a space.
                holder.addressText.setText(city.provenceName + " " + city.cityName);
            } else {
                holder.addressText.setText(activity.getString(MineResources.string.secret));
            }
        }
        else {
            holder.addressText.setText(activity.getString(MineResources.string.secret));
        }

        // The login time block is hidden for every row in this list.
        holder.loginTimeLayout.setVisibility(View.GONE);
        // This last write decides the name shown: it replaces whatever the earlier branch set, and
        // it passes the nickname straight through.
        holder.nameText.setText(user.getNickName());
        holder.image.setOnClickListener(new FocusAvatarClickListener(this,user));

        // Taps on the whole row start a chat. The avatar has its own listener, so a tap on the
        // avatar opens the profile instead.
        holder.itemView.setOnClickListener(new FocusChatClickListener(this,user));

    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    public static class FocusUserViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public LoaderImageView image;
        public ImageView vipIcon;
        public TextView nameText;
        public TextView ageText;
        public TextView heightText;
        public TextView addressText;
        public TextView loginTimeText;
        public TextView loginTitleText;
        public View loginTimeLayout;
        public TextView fengHaoText;

        public FocusUserViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = (LoaderImageView) itemView
                    .findViewById(MineResources.id.person_icon);
            vipIcon = (ImageView) itemView.findViewById(MineResources.id.vip_icon);
            nameText = (TextView) itemView.findViewById(MineResources.id.textView25);
            ageText = (TextView) itemView.findViewById(MineResources.id.items_age);
            heightText = (TextView) itemView.findViewById(MineResources.id.items_height);
            addressText = (TextView) itemView.findViewById(MineResources.id.items_address);
            loginTimeText = (TextView) itemView.findViewById(MineResources.id.login_time);
            loginTitleText = (TextView) itemView
                    .findViewById(MineResources.id.login_title);
            loginTimeLayout = itemView
                    .findViewById(MineResources.id.login_time_lay);
            fengHaoText = (TextView) itemView.findViewById(MineResources.id.fengHao_tv);
        }
    }
}
