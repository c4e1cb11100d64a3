/*
 * Builds the user's profile screen from its layout. initView looks up the avatar, name, VIP,
 * phone-binding, album and menu-row views and keeps them in public fields. It then creates a
 * PersonPresenter that holds this fragment and asks it to refresh. onResume asks again, so the
 * shown data is reloaded each time the fragment comes back to the foreground.
 */
package braberio.youshon.com.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import braberio.youshon.com.framework.uibase.ui.BaseFragment;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.PersonPresenter;
import braberio.youshon.com.mine.ui.widget.RoundProgressBar;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {

    /**
     * Assigned only in initView, and onResume calls it, so initView must run before the first
     * resume.
     */
    private PersonPresenter presenter;
    public LoaderImageView userIcon;
    public TextView userName;
    public TextView nicknameState;
    public RoundProgressBar goUserPager;
    public View openVipRl;
    public View bindingPhoneRl;
    public View personVisitorsRl;
    public View personLoveMeRl;
    public View personConditionRl;
    public View personAccountRl;
    public View personSuggestRl;
    public View personSettingRl;
    public View userIconRl;
    public TextView vipEndTime;
    public TextView bindingPhoneNum;
    public TextView accountState;
    public ImageView vipIcon;
    public ImageView openVipImg;
    public ImageView bindingPhoneImg;
    public View iconState;
    public TextView iconStateTv;
    public View personFindAppRl;
    public View personAlbumRl;


    @Override
    protected int getLayoutId() {
        return MineResources.layout.fragment_mine2;
    }

    @Override
    protected void initView(View rootView) {
        // The presenter is created first, but refresh is called only after every view field below
        // is assigned.
        presenter = new PersonPresenter(this);
        // The shared title bar is reset before this screen's title is applied.
        titleBar.reset();
        titleBar.setTitle(getResources().getString(MineResources.string.min_title));
        userIcon = (LoaderImageView) rootView.findViewById(MineResources.id.userIcon);
        userName = (TextView) rootView.findViewById(MineResources.id.userName);
        nicknameState = (TextView) rootView.findViewById(MineResources.id.nickname_state);
        goUserPager = (RoundProgressBar) rootView.findViewById(MineResources.id.goUserPager);

        openVipRl = rootView.findViewById(MineResources.id.open_vip_rl);
        bindingPhoneRl = rootView.findViewById(MineResources.id.binding_phone_rl);
        personVisitorsRl = rootView.findViewById(MineResources.id.person_visitors_rl);
        personLoveMeRl = rootView.findViewById(MineResources.id.person_love_me_rl);
        personConditionRl = rootView.findViewById(MineResources.id.person_condition_rl);
        personAccountRl = rootView.findViewById(MineResources.id.person_account_rl);
        personSuggestRl = rootView.findViewById(MineResources.id.person_suggest_rl);
        personSettingRl = rootView.findViewById(MineResources.id.person_setting_rl);
        userIconRl = rootView.findViewById(MineResources.id.userIcon_rl);
        vipEndTime = (TextView) rootView.findViewById(MineResources.id.vip_end_time);
        bindingPhoneNum = (TextView) rootView.findViewById(MineResources.id.binding_phone_num);
        accountState = (TextView) rootView.findViewById(MineResources.id.account_state);
        vipIcon = (ImageView) rootView.findViewById(MineResources.id.vip_icon);
        openVipImg = (ImageView) rootView.findViewById(MineResources.id.open_vip_img);
        bindingPhoneImg = (ImageView) rootView.findViewById(MineResources.id.binding_phone_img);
        iconState = rootView.findViewById(MineResources.id.icon_state);
        iconStateTv = (TextView) rootView.findViewById(MineResources.id.icon_state_tv);
        personFindAppRl = rootView.findViewById(MineResources.id.person_findapp_rl);
        personAlbumRl = rootView.findViewById(MineResources.id.person_album_rl);
        // Refresh runs last, once all lookups are done; any view missing from the layout leaves
        // its field null.
        presenter.refresh();
    }

    @Override
    public void onResume() {
        // Refreshes on every resume, before the parent's onResume, so changes made on other
        // screens appear when the user comes back.
        presenter.refresh();
        super.onResume();
    }

}
