/*
 * Drives the profile screen of MineFragment. refresh fills the header from the user info held in
 * UserSession and makes this object the click listener for every row, and onClick sends each row
 * to the screen or action behind it. When the session holds no user info, getUserInfo starts a
 * server query whose callback stores the result in the session and in the userInfo field. Avatar
 * uploads pass through AvatarPickCallback and UserIconCallback, which also write into userInfo and
 * the fragment's views, so these fields are package-visible.
 */
package braberio.youshon.com.mine.controller;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import braberio.youshon.com.utils.MessageTimeUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.photo.PhotoActivity;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.request.FileRequest;
import braberio.youshon.com.httpclient.entity.UserVipInfo;
import braberio.youshon.com.httpclient.entity.VipPrivilegesEntity;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.MineFragment;
import braberio.youshon.com.mine.ui.activity.AccountActivity;
import braberio.youshon.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.youshon.com.mine.ui.activity.ChooseFriendsConditionActivity;
import braberio.youshon.com.mine.ui.activity.FindAppActivity;
import braberio.youshon.com.mine.ui.activity.OpenVipActivity;
import braberio.youshon.com.mine.ui.activity.PersonAlbumActivity;
import braberio.youshon.com.mine.ui.activity.PersonDateActivity;
import braberio.youshon.com.mine.ui.activity.PersonFocusActivity;
import braberio.youshon.com.mine.ui.activity.SettingActivity;
import braberio.youshon.com.mine.ui.activity.SuggetActivity;
import braberio.youshon.com.mine.ui.activity.VisitorNotVipActivity;
import braberio.youshon.com.mine.util.PvDataStore;

public class PersonPresenter extends BaseController implements View.OnClickListener {

    MineFragment view;
    /**
     * Holds the latest user info this presenter has seen. getUserInfo, UserInfoQueryCallback and
     * UserIconCallback all assign or change it, and updateCompleteness reads it without a null
     * check, so it must be set before that call.
     */
    UserInfo userInfo;
    private int pageIndex = 1;
    /**
     * Static, so the last computed score is shared by every instance and can be read without one;
     * each updateCompleteness call resets it to 0 first.
     */
    public static int completeness = 0;

    private int selectedIndex = 0;

    public PersonPresenter(MineFragment view) {
        this.view = view;
    }

    /**
     * 刷新用户信息并绑定点击事件
     */
    public void refresh() {

        bindUserInfo();
        bindClicks();
    }

    /**
     * 绑定用户信息
     */
    public void bindUserInfo() {

        // The find-app row is toggled before user info is checked, so hiding applies even when no
        // user info is available.
        if (UserSession.getInstance().isFindAppHidden()) {
            view.personFindAppRl.setVisibility(View.GONE);
        } else {
            view.personFindAppRl.setVisibility(View.VISIBLE);
        }

        // Nothing below runs when getUserInfo returns null. After a fresh fetch the header stays
        // as it was until the next refresh, because the query callback does not rebind the view.
        if (getUserInfo() != null) {

            // Photo status 1 hides the badge, 2 shows the state_tv text, and any other non-null
            // value shows state_tv1; a null status leaves the badge untouched.
            if (userInfo.getPhotoStatus() != null) {

                if (userInfo.getPhotoStatus() == 1) {
                    view.iconState.setVisibility(View.GONE);
                    view.iconStateTv.setVisibility(View.GONE);
                } else if (userInfo.getPhotoStatus() == 2) {
                    view.iconState.setVisibility(View.VISIBLE);
                    view.iconStateTv.setVisibility(View.VISIBLE);
                    view.iconStateTv.setText(view.getString(MineResources.string.state_tv));
                } else {
                    view.iconState.setVisibility(View.VISIBLE);
                    view.iconStateTv.setVisibility(View.VISIBLE);
                    view.iconStateTv.setText(view.getString(MineResources.string.state_tv1));
                }
            }

            //用户图像
            ImageLoader.getInstance().display(view.userIcon, userInfo.getPhotoUrl(),
                    new DisplayOptions.Builder().setCircle(true).build());

            //昵称
            if (!StringUtil.isEmpty(userInfo.getNickName())) {
                // The name colour and VIP icon change only when the VIP flag is set; with a null
                // flag they keep whatever the previous bind left.
                if (userInfo.getVip() != null) {
                    if (userInfo.getVip() == 1) {
                        view.userName.setTextColor(view.getResources().getColor(MineResources.color.app_red_text_color));
                        view.vipIcon.setVisibility(View.VISIBLE);
                    } else {
                        view.userName.setTextColor(view.getResources().getColor(MineResources.color.app_white_text_color));
                        view.vipIcon.setVisibility(View.GONE);
                    }
                }
                // The name text is set only when the nickname is non-empty, so an empty nickname
                // leaves the earlier text on screen.
                view.userName.setText(userInfo.getNickName());
            }

            //昵称状态
            if (userInfo.getStatus() != null) {
                // The label is shown first, then hidden again only for status 1; status 2 and any
                // other value put the matching state text in parentheses.
                view.nicknameState.setVisibility(View.VISIBLE);

                if (userInfo.getStatus() == 1) {
                    view.nicknameState.setVisibility(View.GONE);
                } else if (userInfo.getStatus() == 2) {
                    view.nicknameState.setText("(" + view.getResources().getString(MineResources.string.state_tv) + ")");
                } else {
                    view.nicknameState.setText("(" + view.getResources().getString(MineResources.string.state_tv1) + ")");
                }
            }

            //会员
            if (UserSession.getInstance().isAutoLogin()) {
                view.vipEndTime.setText("成为会员");
                view.vipEndTime.setTextColor(view.getResources().getColor(MineResources.color.app_red_text_color));
                view.openVipImg.setImageResource(MineResources.mipmap.w_w_vip_nor);
            } else {
                if (UserSession.getInstance().isVip()) {
                    //显示到期时间
                    showVipExpiry();
                    view.vipEndTime.setTextColor(view.getResources().getColor(MineResources.color.app_white_text_color));
                    view.openVipImg.setImageResource(MineResources.mipmap.open_vip);
                } else {
                    view.vipEndTime.setText("立即开通");
                    view.vipEndTime.setTextColor(view.getResources().getColor(MineResources.color.app_red_text_color));
                    view.openVipImg.setImageResource(MineResources.mipmap.w_w_vip_nor);
                }
            }

            //认证
            if (!StringUtil.isEmpty(UserSession.getInstance().readUserName()) && !StringUtil.isEmpty(userInfo.getSystemName())
                    && !UserSession.getInstance().readUserName().equals(userInfo.getSystemName())) {
                // The number counts as verified only when the stored login name and the system
                // name are both non-empty and differ. For example, login "abc" with system name
                // "abc" falls through to the "立即认证" prompt.
                view.bindingPhoneNum.setText("认证号码：" + UserSession.getInstance().readUserName());
                view.bindingPhoneNum.setTextColor(view.getResources().getColor(MineResources.color.app_white_text_color));
                view.accountState.setVisibility(View.GONE);
                view.bindingPhoneImg.setImageResource(MineResources.mipmap.binding_phone);
            } else {
                view.bindingPhoneNum.setText("立即认证");
                view.bindingPhoneNum.setTextColor(view.getResources().getColor(MineResources.color.app_red_text_color));
                // The account-state marker is shown only in the unverified case.
                view.accountState.setVisibility(View.VISIBLE);
                view.bindingPhoneImg.setImageResource(MineResources.mipmap.w_w_phone_nor);

            }

            //刷新进度
            updateCompleteness();
        }
    }

    /**
     * 绑定点击事件
     */
    public void bindClicks() {
        // Every row uses the same onClick, which tells the rows apart by view id.
        view.userIconRl.setOnClickListener(this);
        view.openVipRl.setOnClickListener(this);
        view.bindingPhoneRl.setOnClickListener(this);
        view.personVisitorsRl.setOnClickListener(this);
        view.personLoveMeRl.setOnClickListener(this);
        view.personConditionRl.setOnClickListener(this);
        view.personAccountRl.setOnClickListener(this);
        view.personSuggestRl.setOnClickListener(this);
        view.personSettingRl.setOnClickListener(this);
        view.goUserPager.setOnClickListener(this);
        view.personAlbumRl.setOnClickListener(this);
        view.personFindAppRl.setOnClickListener(this);
    }

    /**
     * 谁喜欢我列表
     */
    public void openLoveMeList() {
        Intent intent = new Intent(view.getActivity(), PersonFocusActivity.class);
        // openVisitors opens the same activity with 1 in place of 2.
        intent.putExtra("FOCUS_PAGER_DATA", 2);
        view.startActivity(intent);
    }

    /**
     * 打开“谁看过我”
     */
    public void openVisitors() {

        // Does nothing until user info with a VIP flag is available. Flag 1 opens the visitor
        // list; any other value opens the non-VIP screen.
        if (getUserInfo() != null && getUserInfo().getVip() != null) {
            if (getUserInfo().getVip() == 1) {
                Intent intent = new Intent(view.getActivity(), PersonFocusActivity.class);
                intent.putExtra("FOCUS_PAGER_DATA", 1);
                view.startActivity(intent);
            } else {
                Intent intent = new Intent(view.getActivity(), VisitorNotVipActivity.class);
                view.startActivity(intent);
            }
        }
    }

    public void openFriendConditions() {
        Intent intent = new Intent(view.getActivity(), ChooseFriendsConditionActivity.class);
        view.startActivity(intent);
    }

    public void openAccount() {
        Intent intent = new Intent(view.getActivity(), AccountActivity.class);
        view.startActivity(intent);
    }

    public void openSuggest() {
        Intent intent = new Intent(view.getActivity(), SuggetActivity.class);
        view.startActivity(intent);
    }

    public void openSettings() {
        Intent intent = new Intent(view.getActivity(), SettingActivity.class);
        view.startActivity(intent);
    }

    public void openDatePage() {
        // The launch is handed to PersonDateActivity with the fragment's context instead of
        // building an Intent here.
        PersonDateActivity.launch(view.getContext());
    }

    public void openBindPhone() {
        Intent intent = new Intent(view.getActivity(), BinDingPhoneActivity.class);
        view.startActivity(intent);
    }

    public void openVip() {
        Intent intent = new Intent(view.getActivity(), OpenVipActivity.class);
        view.startActivity(intent);
    }

    public void openFindApp(){
        Intent intent = new Intent(view.getActivity(), FindAppActivity.class);
        view.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // The checks are separate ifs, not else-ifs, so each id is compared in turn. The avatar
        // row opens the photo picker with AvatarPickCallback, which uploads the chosen file.
        if (v.getId() == MineResources.id.userIcon_rl) {
            //头像
            PhotoActivity.launch(view.getActivity(), true, true, false,
                    new AvatarPickCallback(this));
        }

        // goUserPager both shows the completeness progress and, when clicked, opens
        // PersonDateActivity.
        if (v.getId() == MineResources.id.goUserPager) {
            openDatePage();
        }

        if (v.getId() == MineResources.id.open_vip_rl) {
            openVip();
        }

        if (v.getId() == MineResources.id.binding_phone_rl) {
            openBindPhone();
        }

        if (v.getId() == MineResources.id.person_visitors_rl) {
            openVisitors();
        }

        if (v.getId() == MineResources.id.person_love_me_rl) {
            openLoveMeList();
        }

        if (v.getId() == MineResources.id.person_condition_rl) {
            openFriendConditions();
        }

        if (v.getId() == MineResources.id.person_account_rl) {
            openAccount();
        }

        if (v.getId() == MineResources.id.person_suggest_rl) {
            openSuggest();
        }

        if (v.getId() == MineResources.id.person_setting_rl) {
            openSettings();
        }

        if (v.getId() == MineResources.id.person_album_rl) {
            Intent intent = new Intent(view.getActivity(), PersonAlbumActivity.class);
            intent.putExtra("IS_ADD",true);
            // The user id is passed as a string, built by concatenating it with "".
            intent.putExtra("PERSON_ID",""+UserSession.getInstance().getUserId());
            view.startActivity(intent);
        }

        if (v.getId() == MineResources.id.person_findapp_rl){
            openFindApp();
            // The page-view event is sent on every click of this row.
            MobclickAgent.onEvent(view.getContext(),"foundAPP_PV");
            String savedUvDate = PvDataStore.getDate();

            // UV 事件每天只统计一次
            if(!StringUtil.isEmpty(savedUvDate)){
                // The UV event is sent when no date is stored, or when the stored date is a
                // different day from now, and today's date is then saved. For example, with
                // yesterday saved, the first click today sends UV and later clicks today send only
                // PV.
                if(!MessageTimeUtil.isSameDay(MessageTimeUtil.parseDate(savedUvDate),new Date())){
                    MobclickAgent.onEvent(view.getContext(),"foundAPP_UV");
                    // The date is saved in the format MessageTimeUtil produces, which parseDate
                    // must read back on the next click.
                    PvDataStore.saveDate(MessageTimeUtil.getCurrentDate());
                }
            }else{
                MobclickAgent.onEvent(view.getContext(),"foundAPP_UV");
                PvDataStore.saveDate(MessageTimeUtil.getCurrentDate());

            }
        }

    }

    /**
     * Prefers the session copy. Only when the session holds none does it call fetchUserInfo, which
     * is asynchronous, so the value returned is then whatever the field held before, possibly
     * null.
     */
    public UserInfo getUserInfo() {

        //检查session，本地，请求服务器（查询）
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo == null) {

                UserSession.getInstance().loadUserInfo();
                userInfo = UserSession.getInstance().getUserInfo();
            }
        } else {
            fetchUserInfo();
        }

        return userInfo;
    }

    public void fetchUserInfo() {
        Map<String, String> params = new HashMap<>();

        // The response is handled by UserInfoQueryCallback, which stores non-null user info in
        // both this presenter and the session.
        execute(new ApiRequest(ConfigManager.getInstance()
                        .getServiceUrl(ServiceNames.userPreference), 2, params),
                new UserInfoQueryCallback(this, new FastJsonParser()));
    }

    /**
     * 上传头像
     * @param filepath
     */
    public void uploadAvatar(String filepath) {
        Map<String, String> paramsMap = new HashMap<>();
        // The chosen file is sent with an empty parameter map. UserIconCallback then shows the new
        // avatar and sets photo status 2.
        execute(new FileRequest(ConfigManager.getInstance()
                        .getServiceUrl(ServiceNames.userImgSave), 2, filepath, paramsMap),
                new UserIconCallback(this, new FastJsonParser()));
    }

    /**
     * 显示会员到期时间
     */
    public void showVipExpiry() {

        // Reads the privileges that VipPrivilegesCallback stores with setVipPrivileges.
        VipPrivilegesEntity vipPrivi = UserSession.getInstance().getVipPrivileges();
        if (vipPrivi != null && vipPrivi.vipList != null) {
            List<UserVipInfo> memberInfos = vipPrivi.vipList;
            if (memberInfos.size() > 0) {
                // Uses the first entry of type 1 and stops. If none matches, or the list is
                // missing, vipEndTime keeps the text it had before.
                for (UserVipInfo member : memberInfos) {
                    if (member.type == 1) {
                        view.vipEndTime.setText("到期时间:"+member.endTime);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 用户信息完成度
     */
    public void updateCompleteness(){
        // Scores one point per filled item, 16 items in all, so the progress value runs from 0 to
        // 16.
        completeness = 0;
        if (!StringUtil.isEmpty(userInfo.getNickName())) {
            completeness++;
        }

        if (userInfo.getSex() != null) {
            completeness++;
        }

        if (!StringUtil.isEmpty(userInfo.getDescribe())) {
            completeness += 1;
        }

        if (!StringUtil.isEmpty(userInfo.getQq())) {
            completeness++;
        }

        if (!StringUtil.isEmpty(userInfo.getWx())) {
            completeness++;
        }

        if (userInfo.getAge() != null) {
            completeness++;
        }

        // Location and wage each need both halves; for example, a province with a null city adds
        // nothing.
        if (userInfo.getProvince() != null
                && userInfo.getCity() != null) {
            completeness++;
        }

        if (userInfo.getHeight() != null) {
            completeness++;
        }

        if (userInfo.getWeight() != null) {
            completeness++;
        }
        if (userInfo.getEducationLevel() != null) {
            completeness++;
        }

        if (userInfo.getProfession() != null) {
            completeness++;
        }

        if (userInfo.getWageMin() != null
                && userInfo.getWageMax() != null) {
            completeness++;
        }

        if (userInfo.getDatingPurpose() != null) {
            completeness++;
        }

        if (userInfo.getIndulged() != null) {
            completeness++;
        }

        if (userInfo.getMeetPlace() != null) {
            completeness++;
        }

        if (userInfo.getLovePlace() != null) {
            completeness++;
        }

        // Example: a profile with only nickname, sex and age set scores 3.
        view.goUserPager.setProgress(completeness);
    }
}
