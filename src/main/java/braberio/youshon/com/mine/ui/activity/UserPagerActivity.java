/*
 * Profile page. onCreate sets the layout, creates a UserPagerPresenter with this activity, binds
 * every public view field, asks the presenter to refresh and registers on the default EventBus. A
 * UserPageRefreshEvent with value 1 triggers another refresh. Clicks are dispatched by view id to
 * presenter actions, VIP prompts with analytics events, a scroll or the image viewer. A scroll
 * listener expands or collapses the detail sections. onDestroy unregisters from the bus, and start
 * opens the page through the URI router.
 */
package braberio.youshon.com.mine.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.model.UserPageRefreshEvent;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.MineResources.id;
import braberio.youshon.com.mine.MineResources.layout;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.mine.controller.UserPagerPresenter;
import braberio.youshon.com.mine.ui.widget.AlignLeftGallery;
import braberio.youshon.com.mine.ui.widget.MyScrollView;

public class UserPagerActivity extends YouShonActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Created in onCreate before any view lookup; the event handler and most click branches call
     * into it.
     */
    private UserPagerPresenter presenter;

    public LoaderImageView userIcon;

    public TextView userName;

    public TextView userAddress;

    public TextView userDistance;

    public TextView userLove;

    public TextView userQq;

    public AlignLeftGallery personAlbum;

    public TextView personDescribe;

    public TextView onlineTime;

    public TextView purpose;

    public TextView indulged;

    public TextView meetPlace;

    public TextView lovePlace;

    public TextView qq;

    public TextView phone;

    public TextView wx;

    public TextView age;

    public TextView address;

    public TextView height;

    public TextView weight;

    public TextView educationLevel;

    public TextView profession;

    public TextView income;

    public TextView chooseAge;

    public TextView chooseAddress;

    public TextView chooseHeight;

    public TextView chooseEducationLevel;

    public TextView chooseIncome;

    public View ageRl;

    public View addressRl;

    public View heightRl;

    public View weightRl;

    public View educationLevelRl;

    public View professionRl;

    public View incomeRl;

    public View chooseAgeRl;

    public View chooseAddressRl;

    public View chooseHeightRl;

    public View chooseEducationLevelRl;

    public View chooseIncomeRl;

    public View userPageGalleryView;

    public TextView userPageGalleryTv;

    /**
     * Its checked state drives chooseConditionLl through onCheckedChanged; the scroll listener and
     * its delayed task also set it.
     */
    public CheckBox openChooseInfo;

    /**
     * Shown when openChooseInfo is checked and hidden when unchecked; the scroll listener also
     * hides it at the top and its delayed task shows it after reaching the bottom.
     */
    public View chooseConditionLl;

    public ImageView userVipIcon;

    public TextView loveBtn;

    public TextView helloBtn;

    public TextView sendMsgBtn;

    /**
     * Reports scroll positions to UserPagerScrollListener, which expands or collapses the detail
     * sections.
     */
    public MyScrollView scrollView;

    /**
     * Hidden when the scroll returns to the top and shown a second after the bottom is reached.
     */
    public View personDataLl;

    /**
     * Checked when the sections expand and unchecked at the top; no listener is attached to it in
     * this activity.
     */
    public CheckBox openDate;

    public View userQqLl;

    public View pointAddressLl;

    public View pointDistanceLl;

    public View purposeRl;

    public View simiDateLl;

    public View describeLl;

    @Override
    @TargetApi(23)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, or every lookup below would return null.
        setContentView(layout.activity_user_pager);
        presenter = new UserPagerPresenter(this);
        titleBar.setTitle(getString(string.user_pager_title));
        userIcon = (LoaderImageView) findViewById(id.user_icon);
        userName = (TextView) findViewById(id.user_name);
        userAddress = (TextView) findViewById(id.user_address);
        userDistance = (TextView) findViewById(id.user_dis);
        userLove = (TextView) findViewById(id.user_love_tv);
        userQq = (TextView) findViewById(id.user_qq_tv);
        personAlbum = (AlignLeftGallery) findViewById(id.person_album);
        personDescribe = (TextView) findViewById(id.person_describe_tv);
        onlineTime = (TextView) findViewById(id.online_time_tv);
        purpose = (TextView) findViewById(id.purpose_tv);
        indulged = (TextView) findViewById(id.indulged_tv);
        meetPlace = (TextView) findViewById(id.meetPlace_tv);
        lovePlace = (TextView) findViewById(id.lovePlace_tv);
        qq = (TextView) findViewById(id.qq_tv);
        phone = (TextView) findViewById(id.phone_tv);
        wx = (TextView) findViewById(id.wx_tv);
        age = (TextView) findViewById(id.age_tv);
        address = (TextView) findViewById(id.address_tv);
        height = (TextView) findViewById(id.height_tv);
        weight = (TextView) findViewById(id.weight_tv);
        educationLevel = (TextView) findViewById(id.educationLevel_tv);
        profession = (TextView) findViewById(id.profession_tv);
        income = (TextView) findViewById(id.income_tv);
        chooseAge = (TextView) findViewById(id.choose_age_tv);
        chooseAddress = (TextView) findViewById(id.choose_address_tv);
        chooseHeight = (TextView) findViewById(id.choose_height_tv);
        chooseEducationLevel = (TextView) findViewById(id.choose_educationLevel_tv);
        chooseIncome = (TextView) findViewById(id.choose_income_tv);
        ageRl = findViewById(id.age_rl);
        addressRl = findViewById(id.address_rl);
        heightRl = findViewById(id.height_rl);
        weightRl = findViewById(id.weight_rl);
        educationLevelRl = findViewById(id.educationLevel_rl);
        professionRl = findViewById(id.profession_rl);
        incomeRl = findViewById(id.income_rl);
        chooseAgeRl = findViewById(id.choose_age_rl);
        chooseAddressRl = findViewById(id.choose_address_rl);
        chooseHeightRl = findViewById(id.choose_height_rl);
        chooseEducationLevelRl = findViewById(id.choose_educationLevel_rl);
        chooseIncomeRl = findViewById(id.choose_income_rl);
        userPageGalleryView = findViewById(id.user_page_gallery_view);
        userPageGalleryTv = (TextView) findViewById(id.user_page_gallery_tv);
        openChooseInfo = (CheckBox) findViewById(id.open_chooseinfo);
        chooseConditionLl = findViewById(id.choose_condition_ll);
        userVipIcon = (ImageView) findViewById(id.user_vip_icon);
        loveBtn = (TextView) findViewById(id.love);
        helloBtn = (TextView) findViewById(id.hello);
        sendMsgBtn = (TextView) findViewById(id.send_msg);
        scrollView = (MyScrollView) findViewById(id.mScrollView);
        personDataLl = findViewById(id.person_data_ll);
        openDate = (CheckBox) findViewById(id.open_date);
        userQqLl = findViewById(id.user_qq_ll);
        pointAddressLl = findViewById(id.point_address_ll);
        pointDistanceLl = findViewById(id.point_distance_ll);
        purposeRl = findViewById(id.purpose_rl);
        simiDateLl = findViewById(id.simi_date_ll);
        describeLl = findViewById(id.describe_ll);
        // All views are bound by now, which the refresh relies on since the presenter was given
        // this activity.
        presenter.refreshPage();
        // Registration is paired with unregister in onDestroy so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this);
        scrollView.setScrollViewListener(new UserPagerScrollListener(this));
        // VIP status is read once here. For non-VIP viewers, clicks on these four fields open the
        // VIP prompt. For VIP viewers, these views get no click listener at all.
        if (!UserSession.getInstance().isVip()) {
            onlineTime.setOnClickListener(this);
            qq.setOnClickListener(this);
            wx.setOnClickListener(this);
            phone.setOnClickListener(this);
        }
        // These listeners are attached for every viewer; the user_qq_ll branch checks VIP status
        // again on each click.
        userQqLl.setOnClickListener(this);
        loveBtn.setOnClickListener(this);
        userPageGalleryView.setOnClickListener(this);
        sendMsgBtn.setOnClickListener(this);
        helloBtn.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        openChooseInfo.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so refreshPage may touch views. A null event or any value
     * other than 1 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userPageEvent(UserPageRefreshEvent event) {
        if (event != null && event.value == 1) {
            presenter.refreshPage();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked shows the condition section; unchecked removes it from layout with GONE rather
        // than leaving blank space.
        if (isChecked) {
            chooseConditionLl.setVisibility(View.VISIBLE);
        } else {
            chooseConditionLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // This local id hides the imported id resource class, so the comparisons below spell out
        // MineResources.id.
        int id = view.getId();
        if (id == MineResources.id.love) {
            presenter.toggleAttention();
        } else if (id == MineResources.id.hello) {
            presenter.sayHi();
        } else if (id == MineResources.id.send_msg) {
            presenter.openChat();
        } else if (id == MineResources.id.online_time_tv) {
            // Opens the VIP prompt, then logs a sex-specific analytics event: sex 1 logs the boy
            // event, 2 the girl event, and any other value logs nothing.
            presenter.openVip();
            if (UserSession.getInstance().getSex() == 1) {
                MobclickAgent.onEvent(this, "boy_viewLogintime");
            } else if (UserSession.getInstance().getSex() == 2) {
                MobclickAgent.onEvent(this, "girl_viewLogintime");
            }

        } else if (id == MineResources.id.qq_tv) {
            presenter.openVip();
            if (UserSession.getInstance().getSex() == 1) {
                MobclickAgent.onEvent(this, "boy_viewQQ");
            } else if (UserSession.getInstance().getSex() == 2) {
                MobclickAgent.onEvent(this, "girl_viewQQ");
            }

        } else if (id == MineResources.id.wx_tv) {
            presenter.openVip();
            if (UserSession.getInstance().getSex() == 1) {
                MobclickAgent.onEvent(this, "boy_viewWX");
            } else if (UserSession.getInstance().getSex() == 2) {
                MobclickAgent.onEvent(this, "girl_viewWX");
            }
        } else if (id == MineResources.id.phone_tv) {
            // Unlike the other gated fields, the phone field opens the VIP prompt without logging
            // an analytics event.
            presenter.openVip();
        } else if (id == MineResources.id.user_qq_ll) {
            // VIP state is read at click time. A VIP scrolls to a y equal to one screen height,
            // for example y 1920 on a 1920-pixel-tall screen; others get the VIP prompt.
            if (UserSession.getInstance().isVip()) {
                scrollView.scrollTo(0, DisplayUtil.getScreenHeight(UserPagerActivity.this));
            } else {
                presenter.openVip();
            }
        } else if (id == MineResources.id.user_icon) {
            // Image viewer parameters: index "0" starts at the first photo. The id is the
            // signed-in session user's, turned into a string by concatenation. The photo list
            // comes from the presenter. The map becomes a JSONObject encoded into an IMAGEPAGE URI
            // for UriRouter.
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("imagePageIndex", "0");
            param.put("imagePageUserId", UserSession.getInstance().getUserId() + "");
            param.put("imagePageList", presenter.getPhotoUrl());
            String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(param));
            UriRouter.getInstance().open(this, url);
        }
    }

    /**
     * Entry point for other screens: puts the profile id and avatar URL into a JSON object,
     * encodes it into a USER_PAGER URI and opens it through UriRouter rather than an explicit
     * Intent.
     */
    public static void start(Context context, String id, String avatarurl) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("userPagerId", id);
        param.put("userPagerAvatarUrl", avatarurl);
        String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(param));
        UriRouter.getInstance().open(context, url);
    }
}
