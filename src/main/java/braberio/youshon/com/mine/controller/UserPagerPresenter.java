/*
 * Drives a user profile screen: loadUserData reads the profiled user's id from the launching
 * intent and loads that user's locally stored record. It then posts a personalDetails request
 * carrying the viewer's coordinates and located province and city, and hands the reply to
 * UserPagerInfoCallback. The bind methods fill the activity's views from a UserInfo, a photo list
 * and a LoveInfo, hiding rows or showing the "secret" string when data is absent, and masking
 * contact details and photos unless the viewer is VIP. Values captured along the way (userId,
 * nickName, photoUrl, queriedUser) feed the later actions: follow toggling, greeting, chat and VIP
 * purchase. No method here assigns userInforQuery or userInfo, yet bindUserInfo reads
 * userInforQuery.attenFlag and bindLoveInfo and updateSayHiState dereference userInfo, so both
 * must be set before those calls.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import braberio.youshon.com.daobase.db.LoveInfo;
import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.daobase.db.SayHiInfo;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.entity.UserInforQueryEntity;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imsocket.GreetingHelper;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.mine.ui.activity.OpenVipActivity;
import braberio.youshon.com.mine.ui.activity.UserPagerActivity;
import braberio.youshon.com.mine.ui.adapter.UserPagerPhotoAdapter;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;

/**
 * Presenter for UserPagerActivity; every bind method writes directly into the activity's public
 * view fields, so it must only run while those views exist.
 */
public class UserPagerPresenter extends BaseController {
    /**
     * Id of the profiled user, taken from the intent in loadUserData; toggleAttention sends it and
     * openChat requires it to be non-empty.
     */
    String userId;
    /**
     * Display name chosen in bindUserInfo (nickname, else user name); stays null until a profile
     * with a non-empty user name is bound, which keeps openChat from opening.
     */
    private String nickName;
    private String avatar;
    /**
     * Last non-empty photo URL bound; passed to the chat screen as its avatar and returned by
     * getPhotoUrl, null before any bind.
     */
    private String photoUrl;
    /**
     * Query result holding attenFlag; no method here assigns it, and bindUserInfo reads it without
     * a null check.
     */
    UserInforQueryEntity userInforQuery;
    /**
     * Count last written to userLove by bindUserInfo, 0 when the profile has none.
     */
    int likeNum = 0;
    /**
     * Result of the last checkHasPhotos call made in bindPhotos.
     */
    private boolean hasPhotos = false;
    /**
     * Locally stored copy of the profiled user, loaded in loadUserData; bindUserInfo falls back to
     * its province, city and distance for users whose type is neither 1 nor 5, and reads its
     * stored distance for type 5.
     */
    private UserInfo queriedUser;

    /**
     * Profiled user record read by bindLoveInfo, sayHi and updateSayHiState; none of these methods
     * assigns it.
     */
    UserInfo userInfo;
    UserPagerActivity activity;

    public UserPagerPresenter(UserPagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies the viewer's two session privacy flags to their sections before reloading, so they
     * take effect even before the reply arrives.
     */
    public void refreshPage() {
        if (UserSession.getInstance().isSimilarDateHidden()) {
            activity.simiDateLl.setVisibility(View.GONE);
        } else {
            activity.simiDateLl.setVisibility(View.VISIBLE);
        }
        if (UserSession.getInstance().isLovePlaceHidden()) {
            activity.describeLl.setVisibility(View.GONE);
        } else {
            activity.describeLl.setVisibility(View.VISIBLE);
        }
        loadUserData();
    }

    /*
             * LoadUserData
             */
    public void loadUserData() {
        // If the intent is null, params stays empty and the request goes out with no user id and
        // no location values.
        HashMap params = new HashMap<>();
        if (activity.getIntent() != null) {
            userId = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.USER_PAGER_ID, activity.getIntent());
            avatar = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.USER_PAGER_AVATAR, activity.getIntent());
            // With no user id, p2 is left out and queriedUser keeps whatever value it held from an
            // earlier load.
            if (!StringUtil.isEmpty(userId)) {
                params.put("p2", userId);
                queriedUser = YSDaoMaster.getInstance().queryUserInfoByUserid(userId);
            }
            // Location values come from the viewer's session, not from the profiled user; the
            // province and city ids are sent as strings.
            params.put("a38", UserSession.getInstance().getLongitude());
            params.put("a40", UserSession.getInstance().getLatitude());
            params.put("a67", UserSession.getInstance().getLocatedProvinceId() + "");
            params.put("a9", UserSession.getInstance().getLocatedCityId() + "");
        }
        // The reply is parsed by FastJsonParser and handled by UserPagerInfoCallback, which is
        // given this presenter.
        ApiRequest bean = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.personalDetails), 2, params);
        sendRequest(bean, new UserPagerInfoCallback(this, new FastJsonParser()));
    }

    public void bindUserInfo(UserInfo info) {
        // When vip is null, the icon and name colour are left as they were; 1 shows the icon with
        // a red name, any other value hides it and uses grey.
        if (info.getVip() != null) {
            if (info.getVip() == 1) {
                activity.userVipIcon.setVisibility(View.VISIBLE);
                activity.userName.setTextColor(0xffe43f3f);
            } else {
                activity.userVipIcon.setVisibility(View.GONE);
                activity.userName.setTextColor(0xff666666);
            }
        }
        // attenFlag picks one of two button captions; toggleAttention uses the same flag to decide
        // which request to send.
        if (userInforQuery.attenFlag) {
            activity.loveBtn.setText(activity.getResources().getString(string.user_page_bottom_layout_btn_1));
        } else {
            activity.loveBtn.setText(activity.getResources().getString(string.user_page_bottom_layout_btn));
        }
        if (info.getLikeNum() != null) {
            likeNum = info.getLikeNum();
            activity.userLove.setText(likeNum + "");
        } else {
            likeNum = 0;
            activity.userLove.setText(likeNum + "");
        }
        // An empty photo URL keeps both the previous photoUrl field and the previous icon image.
        if (!StringUtil.isEmpty(info.getPhotoUrl())) {
            photoUrl = info.getPhotoUrl();
            ImageLoader.getInstance().display(activity.userIcon, info.getPhotoUrl(), new DisplayOptions.Builder().setCircle(true).build());
        }
        // The name is only updated when a user name exists; a nickname then takes priority, e.g.
        // user name "u1" with nickname "Ann" shows "Ann", with no nickname shows "u1".
        if (!StringUtil.isEmpty(info.getUserName())) {
            nickName = StringUtil.isEmpty(info.getNickName()) ? info.getUserName() : info.getNickName();
            activity.userName.setText(nickName);
        }
        if (!StringUtil.isEmpty(info.getDescribe())) {
            // A description equal to the Chinese literal for "confidential" is treated like an
            // empty one and hides both the text and the purpose row.
            if (!info.getDescribe().equals("保密")) {
                activity.personDescribe.setVisibility(View.VISIBLE);
                activity.purposeRl.setVisibility(View.VISIBLE);
                activity.personDescribe.setText(StringUtil.toDisplayText(info.getDescribe()));
            } else {
                activity.personDescribe.setVisibility(View.GONE);
                activity.purposeRl.setVisibility(View.GONE);
            }
        } else {
            activity.personDescribe.setVisibility(View.GONE);
            activity.purposeRl.setVisibility(View.GONE);
        }
        // Each enum field below is looked up by category name and the numeric code as a string; a
        // null code, an unknown code or an empty name all fall back to the "secret" text.
        if (info.getDatingPurpose() != null) {
            SystemParamsEnumEntity entity = UserSession.getInstance().findSystemParam("dating_purpose", info.getDatingPurpose() + "");
            if (entity != null && !StringUtil.isEmpty(entity.getEnumName())) {
                activity.purpose.setText(entity.getEnumName());
            } else {
                activity.purpose.setText(activity.getResources().getString(string.secret));
            }
        } else {
            activity.purpose.setText(activity.getResources().getString(string.secret));
        }
        if (info.getIndulged() != null) {
            SystemParamsEnumEntity entity = UserSession.getInstance().findSystemParam("indulged", info.getIndulged() + "");
            if (entity != null && !StringUtil.isEmpty(entity.getEnumName())) {
                activity.indulged.setText(entity.getEnumName());
            } else {
                activity.indulged.setText(activity.getResources().getString(string.secret));
            }
        } else {
            activity.indulged.setText(activity.getResources().getString(string.secret));
        }
        if (info.getMeetPlace() != null) {
            SystemParamsEnumEntity entity = UserSession.getInstance().findSystemParam("meet_place", info.getMeetPlace() + "");
            if (entity != null && !StringUtil.isEmpty(entity.getEnumName())) {
                activity.meetPlace.setText(entity.getEnumName());
            } else {
                activity.meetPlace.setText(activity.getResources().getString(string.secret));
            }
        } else {
            activity.meetPlace.setText(activity.getResources().getString(string.secret));
        }
        if (info.getLovePlace() != null) {
            SystemParamsEnumEntity entity = UserSession.getInstance().findSystemParam("love_place", info.getLovePlace() + "");
            if (entity != null && !StringUtil.isEmpty(entity.getEnumName())) {
                activity.lovePlace.setText(entity.getEnumName());
            } else {
                activity.lovePlace.setText(activity.getResources().getString(string.secret));
            }
        } else {
            activity.lovePlace.setText(activity.getResources().getString(string.secret));
        }
        // Contact details depend on the viewer's VIP status, not the profiled user's; non-VIP
        // viewers see the not_vip_tv text in all four fields.
        if (UserSession.getInstance().isVip()) {
            if (!StringUtil.isEmpty(info.getLoginTime())) {
                activity.onlineTime.setText(info.getLoginTime());
            } else {
                activity.onlineTime.setText(activity.getResources().getString(string.secret));
            }
            // QQ is shown only when its status equals the number 1, while the WeChat status below
            // is compared with the string "1"; any other status shows "secret".
            if (!StringUtil.isEmpty(info.getQq())) {
                if (info.getQqStatus() == 1) {
                    activity.qq.setText(info.getQq() + "");
                } else {
                    activity.qq.setText(activity.getResources().getString(string.secret));
                }
            } else {
                activity.qq.setText(activity.getResources().getString(string.secret));
            }
            if (!StringUtil.isEmpty(info.getWx())) {
                if (info.getWxStatus().equals("1")) {
                    activity.wx.setText(info.getWx() + "");
                } else {
                    activity.wx.setText(activity.getResources().getString(string.secret));
                }
            } else {
                activity.wx.setText(activity.getResources().getString(string.secret));
            }
            // The phone number has no status check; any non-null value is shown.
            if (info.getPhoneMobile() != null) {
                activity.phone.setText(info.getPhoneMobile() + "");
            } else {
                activity.phone.setText(activity.getResources().getString(string.secret));
            }
        } else {
            activity.onlineTime.setText(activity.getResources().getString(string.not_vip_tv));
            activity.qq.setText(activity.getResources().getString(string.not_vip_tv));
            activity.wx.setText(activity.getResources().getString(string.not_vip_tv));
            activity.phone.setText(activity.getResources().getString(string.not_vip_tv));
        }
        // A null or non-positive age hides the row; this method never makes a hidden row visible
        // again, so a later bind on the same activity keeps it hidden.
        if (info.getAge() != null && info.getAge() > 0) {
            activity.age.setText(info.getAge() + "" + activity.getResources().getString(string.age_company));
        } else {
            activity.ageRl.setVisibility(View.GONE);
        }
        // Both the distance and address rows depend on the viewer having a location; without one
        // both are hidden and the userAddress and userDistance texts are not touched.
        if (UserSession.getInstance().hasLocation()) {
            activity.pointDistanceLl.setVisibility(View.VISIBLE);
            activity.pointAddressLl.setVisibility(View.VISIBLE);
            // Type 1 users show their point province and city; when province and city names match,
            // one name is shown, e.g. "A"/"A" gives "A" and "A"/"B" gives "A B".
            if (info.getUserType() != null && info.getUserType() == 1) {
                if (info.getPointCity() != null && info.getPointProvince() != null) {
                    CityEntity entity = UserSession.getInstance().findCityById(info.getPointProvince(), info.getPointCity());
                    if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                        if (entity.provenceName.equals(entity.cityName)) {
                            activity.userAddress.setText(entity.provenceName);
                        } else {
                            activity.userAddress.setText(entity.provenceName + " " + entity.cityName);
                        }
                    } else {
                        activity.userAddress.setText(activity.getResources().getString(string.secret));
                    }
                } else {
                    activity.userAddress.setText(activity.getResources().getString(string.secret));
                }
            } else if (info.getUserType() != null && info.getUserType() == 5) {
                if (!StringUtil.isEmpty(UserSession.getInstance().getCity()) && !StringUtil.isEmpty(UserSession.getInstance().getProvince())) {
                    if (UserSession.getInstance().getCity().equals(UserSession.getInstance().getProvince())) {
                        activity.userAddress.setText(UserSession.getInstance().getCity());
                    } else {
                        activity.userAddress.setText(UserSession.getInstance().getProvince() + " " + UserSession.getInstance().getCity());
                    }
                } else {
                    if (UserSession.getInstance().getUserInfo() != null && UserSession.getInstance().getUserInfo().getProvince() != null && UserSession.getInstance().getUserInfo().getCity() != null) {
                        CityEntity entity = UserSession.getInstance().findCityById(UserSession.getInstance().getUserInfo().getProvince(), UserSession.getInstance().getUserInfo().getCity());
                        if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                            if (entity.provenceName.equals(entity.cityName)) {
                                activity.userAddress.setText(entity.provenceName);
                            } else {
                                activity.userAddress.setText(entity.provenceName + " " + entity.cityName);
                            }
                        } else {
                            activity.userAddress.setText(activity.getResources().getString(string.secret));
                        }
                    } else {
                        activity.userAddress.setText(activity.getResources().getString(string.secret));
                    }

                }
            } else {
                // Other types use the locally stored record loaded in loadUserData; without one
                // the address shows "secret".
                if (queriedUser != null) {
                    if (queriedUser.getProvince() != null && queriedUser.getCity() != null) {
                        CityEntity entity = UserSession.getInstance().findCityById(queriedUser.getProvince(), queriedUser.getCity());
                        if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                            if (entity.provenceName.equals(entity.cityName)) {
                                activity.userAddress.setText(entity.provenceName);
                            } else {
                                activity.userAddress.setText(entity.provenceName + " " + entity.cityName);
                            }
                        } else {
                            activity.userAddress.setText(activity.getResources().getString(string.secret));
                        }
                    } else {
                        activity.userAddress.setText(activity.getResources().getString(string.secret));
                    }
                } else {
                    activity.userAddress.setText(activity.getResources().getString(string.secret));
                }

            }
            if (info.getUserType() != null && info.getUserType() == 1) {
                // Type 1 distance is shown only when the point city equals the viewer's located
                // city; otherwise the distance row is hidden.
                if (info.getPointCity() != null && info.getPointCity() == UserSession.getInstance().getLocatedCityId()) {
                    if (info.getDistance() != null) {
                        // Metres are converted to kilometres with one decimal; the zero test
                        // formats 0.0 the same way, so it matches whatever decimal separator the
                        // locale uses. E.g. 49 m gives "0.0" and shows "<100m", 1234 m gives
                        // "1.2km".
                        String s = String.format("%.1f", info.getDistance() / 1000);
                        if (s.equals(String.format("%.1f", 0.0))) {
                            activity.userDistance.setText("<100m");
                        } else {
                            activity.userDistance.setText(s + "km");
                        }
                    } else {
                        activity.userDistance.setText(activity.getResources().getString(string.secret));
                    }
                } else {
                    activity.pointDistanceLl.setVisibility(View.GONE);
                }
            } else if (info.getUserType() != null && info.getUserType() == 5) {
                // A stored non-zero distance is shown in kilometres with one decimal plus the
                // dis_company unit, e.g. 3450 m shows "3.5" followed by the unit.
                if (queriedUser != null && queriedUser.getDistance() != null && queriedUser.getDistance() != 0) {
                    activity.userDistance.setText(String.format("%.1f", queriedUser.getDistance() / 1000) + activity.getResources().getString(string.dis_company));
                } else {
                    // No stored distance: show a random one and persist it
                    String s = String.format("%.1f", 0.5 + Math.random() * (9.5));
                    // The value lies in 0.5 to just under 10.0 before formatting, e.g. a random
                    // 0.4 gives 4.3, shown as "4.3" plus the unit and stored on info as 4300.0
                    // metres; once stored, a later bind whose queriedUser holds that record shows
                    // it instead of a new random value.
                    activity.userDistance.setText(s + activity.getResources().getString(string.dis_company));
                    info.setDistance(1000 * Double.parseDouble(s));
                    YSDaoMaster.getInstance().insertOrReplace(info);
                }
            } else {
                // Other types show a distance only when the stored record's city equals the
                // viewer's located city, using the same stored-or-random rule as type 5.
                if (queriedUser != null && queriedUser.getCity() != null && queriedUser.getCity() == UserSession.getInstance().getLocatedCityId()) {
                    if (queriedUser.getDistance() != null && queriedUser.getDistance() != 0) {
                        activity.userDistance.setText(String.format("%.1f", queriedUser.getDistance() / 1000) + activity.getResources().getString(string.dis_company));
                    } else {
                        String s = String.format("%.1f", 0.5 + Math.random() * (9.5));
                        activity.userDistance.setText(s + activity.getResources().getString(string.dis_company));
                        info.setDistance(1000 * Double.parseDouble(s));
                        YSDaoMaster.getInstance().insertOrReplace(info);
                    }
                } else {
                    activity.pointDistanceLl.setVisibility(View.GONE);
                }
            }
        } else {
            activity.pointDistanceLl.setVisibility(View.GONE);
            activity.pointAddressLl.setVisibility(View.GONE);
        }
        // The address field is filled whether or not the viewer has a location: type 5 uses the
        // viewer's session location, type 2 the user's province and city, and other types fall
        // back to point province and city when those are missing.
        if (info.getUserType() != null && info.getUserType() == 5) {
            if (!StringUtil.isEmpty(UserSession.getInstance().getCity()) && !StringUtil.isEmpty(UserSession.getInstance().getProvince())) {
                if (UserSession.getInstance().getCity().equals(UserSession.getInstance().getProvince())) {
                    activity.address.setText(UserSession.getInstance().getCity());
                } else {
                    activity.address.setText(UserSession.getInstance().getProvince() + " " + UserSession.getInstance().getCity());
                }
            } else {
                if (UserSession.getInstance().getUserInfo() != null && UserSession.getInstance().getUserInfo().getProvince() != null && UserSession.getInstance().getUserInfo().getCity() != null) {
                    CityEntity entity = UserSession.getInstance().findCityById(UserSession.getInstance().getUserInfo().getProvince(), UserSession.getInstance().getUserInfo().getCity());
                    if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                        if (entity.provenceName.equals(entity.cityName)) {
                            activity.address.setText(entity.provenceName);
                        } else {
                            activity.address.setText(entity.provenceName + " " + entity.cityName);
                        }
                    } else {
                        activity.address.setText(activity.getResources().getString(string.secret));
                    }
                } else {
                    activity.address.setText(activity.getResources().getString(string.secret));
                }

            }
        } else if (info.getUserType() != null && info.getUserType() == 2) {
            if (info.getProvince() != null && info.getCity() != null) {
                CityEntity entity = UserSession.getInstance().findCityById(info.getProvince(), info.getCity());
                if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                    if (entity.provenceName.equals(entity.cityName)) {
                        activity.address.setText(entity.provenceName);
                    } else {
                        activity.address.setText(entity.provenceName + " " + entity.cityName);
                    }
                } else {
                    activity.address.setText(activity.getResources().getString(string.secret));
                }
            } else {
                activity.address.setText(activity.getResources().getString(string.secret));
            }
        } else {
            if (info.getProvince() != null && info.getCity() != null) {
                CityEntity entity = UserSession.getInstance().findCityById(info.getProvince(), info.getCity());
                if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                    if (entity.provenceName.equals(entity.cityName)) {
                        activity.address.setText(entity.provenceName);
                    } else {
                        activity.address.setText(entity.provenceName + " " + entity.cityName);
                    }
                } else {
                    activity.address.setText(activity.getResources().getString(string.secret));
                }
            } else {
                if (info.getPointCity() != null && info.getPointProvince() != null) {
                    CityEntity entity = UserSession.getInstance().findCityById(info.getPointProvince(), info.getPointCity());
                    if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                        if (entity.provenceName.equals(entity.cityName)) {
                            activity.address.setText(entity.provenceName);
                        } else {
                            activity.address.setText(entity.provenceName + " " + entity.cityName);
                        }
                    } else {
                        activity.address.setText(activity.getResources().getString(string.secret));
                    }
                } else {
                    activity.address.setText(activity.getResources().getString(string.secret));
                }
            }
        }
        // Height and weight are shown as the raw number followed by their unit string; a null
        // hides the row.
        if (info.getHeight() != null) {
            activity.height.setText(info.getHeight() + "" + activity.getResources().getString(string.height_company));
        } else {
            activity.heightRl.setVisibility(View.GONE);
        }
        if (info.getWeight() != null) {
            activity.weight.setText(info.getWeight() + "" + activity.getResources().getString(string.weight_company));
        } else {
            activity.weightRl.setVisibility(View.GONE);
        }
        // Unlike the enum fields above, an unknown education or profession code hides the row
        // instead of showing "secret".
        if (info.getEducationLevel() != null) {
            SystemParamsEnumEntity entity = UserSession.getInstance().findSystemParam("educationLevel_personal", info.getEducationLevel() + "");
            if (entity != null && !StringUtil.isEmpty(entity.getEnumName())) {
                activity.educationLevel.setText(entity.getEnumName());
            } else {
                activity.educationLevelRl.setVisibility(View.GONE);
            }
        } else {
            activity.educationLevelRl.setVisibility(View.GONE);
        }
        if (info.getProfession() != null) {
            SystemParamsEnumEntity entity = UserSession.getInstance().findSystemParam("profession", info.getProfession() + "");
            if (entity != null && !StringUtil.isEmpty(entity.getEnumName())) {
                activity.profession.setText(entity.getEnumName());
            } else {
                activity.professionRl.setVisibility(View.GONE);
            }
        } else {
            activity.professionRl.setVisibility(View.GONE);
        }
        // Income needs both bounds, e.g. 5000 and 8000 show "5000-8000" followed by the income
        // unit; if either is null the row is hidden.
        if (info.getWageMin() != null && info.getWageMax() != null) {
            activity.income.setText(info.getWageMin() + "-" + info.getWageMax() + activity.getResources().getString(string.income_company));
        } else {
            activity.incomeRl.setVisibility(View.GONE);
        }
    }

    public void bindPhotos(ArrayList<PhotoList> photoList) {
        // The adapter receives the viewer's VIP flag, so it can render the album differently for
        // non-VIP viewers.
        UserPagerPhotoAdapter userPagerPhotoAdapter = new UserPagerPhotoAdapter(activity, photoList, UserSession.getInstance().isVip());
        activity.personAlbum.setAdapter(userPagerPhotoAdapter);
        // checkHasPhotos reads the photo list held in the session, not the photoList argument, so
        // the placeholder depends on that session list.
        hasPhotos = checkHasPhotos();
        // VIP viewers see the placeholder only when that list is empty, with a no-picture text and
        // a click listener; non-VIP viewers always see it with the not-VIP text, and a click leads
        // to the VIP screen.
        if (UserSession.getInstance().isVip()) {
            if (hasPhotos) {
                activity.userPageGalleryTv.setVisibility(View.GONE);
                activity.userPageGalleryView.setVisibility(View.GONE);
            } else {
                activity.userPageGalleryTv.setVisibility(View.VISIBLE);
                activity.userPageGalleryView.setVisibility(View.VISIBLE);
                activity.userPageGalleryTv.setText(activity.getResources().getString(string.this_view_user_no_pic));
                activity.userPageGalleryView.setOnClickListener(new PersonAlbumClickListener(this));
            }
        } else {
            activity.userPageGalleryTv.setText(activity.getResources().getString(string.not_vip_tv));
            activity.userPageGalleryTv.setVisibility(View.VISIBLE);
            activity.userPageGalleryView.setVisibility(View.VISIBLE);
            activity.userPageGalleryView.setOnClickListener(new OpenVipClickListener(this));
        }

        // The item listener is set in every case and receives the same list as the adapter, so
        // item positions line up with it.
        activity.personAlbum.setOnItemClickListener(new AlbumItemListener(this, photoList));
    }

    /**
     * Age, height and wage are strings here, so emptiness rather than null decides whether a row
     * is hidden.
     */
    public void bindLoveInfo(LoveInfo info) {
        if (!StringUtil.isEmpty(info.getAge())) {
            activity.chooseAge.setText(info.getAge() + "" + activity.getResources().getString(string.age_company));
        } else {
            activity.chooseAgeRl.setVisibility(View.GONE);
        }
        // The address branch is chosen by the profiled user's type from the userInfo field, which
        // must be set before this call: type 5 shows the viewer's session location, type 2 the
        // user's own province and city, and other types the partner city wanted in LoveInfo,
        // falling back to the user's point province and city.
        if (userInfo.getUserType() != null && userInfo.getUserType() == 5) {
            if (!StringUtil.isEmpty(UserSession.getInstance().getCity()) && !StringUtil.isEmpty(UserSession.getInstance().getProvince())) {
                if (UserSession.getInstance().getCity().equals(UserSession.getInstance().getProvince())) {
                    activity.chooseAddress.setText(UserSession.getInstance().getCity());
                } else {
                    activity.chooseAddress.setText(UserSession.getInstance().getProvince() + " " + UserSession.getInstance().getCity());
                }
            } else {
                if (UserSession.getInstance().getUserInfo() != null && UserSession.getInstance().getUserInfo().getProvince() != null && UserSession.getInstance().getUserInfo().getCity() != null) {
                    CityEntity entity = UserSession.getInstance().findCityById(UserSession.getInstance().getUserInfo().getProvince(), UserSession.getInstance().getUserInfo().getCity());
                    if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                        if (entity.provenceName.equals(entity.cityName)) {
                            activity.chooseAddress.setText(entity.provenceName);
                        } else {
                            activity.chooseAddress.setText(entity.provenceName + " " + entity.cityName);
                        }
                    } else {
                        activity.chooseAddress.setText(activity.getResources().getString(string.secret));
                    }
                } else {
                    activity.chooseAddress.setText(activity.getResources().getString(string.secret));
                }
            }
        } else if (userInfo.getUserType() != null && userInfo.getUserType() == 2) {
            if (userInfo.getProvince() != null && userInfo.getCity() != null) {
                CityEntity entity = UserSession.getInstance().findCityById(userInfo.getProvince(), userInfo.getCity());
                if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                    if (entity.provenceName.equals(entity.cityName)) {
                        activity.chooseAddress.setText(entity.provenceName);
                    } else {
                        activity.chooseAddress.setText(entity.provenceName + " " + entity.cityName);
                    }
                } else {
                    activity.chooseAddress.setText(activity.getResources().getString(string.secret));
                }
            } else {
                activity.chooseAddress.setText(activity.getResources().getString(string.secret));
            }
        } else {
            if (info.getCity() != null && info.getProvince() != null) {
                CityEntity entity = UserSession.getInstance().findCityById(info.getProvince(), info.getCity());
                if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                    if (entity.provenceName.equals(entity.cityName)) {
                        activity.chooseAddress.setText(entity.provenceName);
                    } else {
                        activity.chooseAddress.setText(entity.provenceName + " " + entity.cityName);
                    }
                } else {
                    activity.chooseAddress.setText(activity.getResources().getString(string.secret));
                }
            } else {
                if (userInfo.getPointCity() != null && userInfo.getPointProvince() != null) {
                    CityEntity entity = UserSession.getInstance().findCityById(userInfo.getPointProvince(), userInfo.getPointCity());
                    if (entity != null && !StringUtil.isEmpty(entity.provenceName) && !StringUtil.isEmpty(entity.cityName)) {
                        if (entity.provenceName.equals(entity.cityName)) {
                            activity.chooseAddress.setText(entity.provenceName);
                        } else {
                            activity.chooseAddress.setText(entity.provenceName + " " + entity.cityName);
                        }
                    } else {
                        activity.chooseAddress.setText(activity.getResources().getString(string.secret));
                    }
                } else {
                    activity.chooseAddress.setText(activity.getResources().getString(string.secret));
                }
            }
        }
        if (!StringUtil.isEmpty(info.getHeight())) {
            activity.chooseHeight.setText(info.getHeight() + activity.getResources().getString(string.height_company));
        } else {
            activity.chooseHeightRl.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(info.getWage())) {
            activity.chooseIncome.setText(info.getWage() + activity.getResources().getString(string.income_company));
        } else {
            activity.chooseIncomeRl.setVisibility(View.GONE);
        }
        // An unknown education code or an empty enum name hides the row, as a null code does.
        if (info.getEducationLevel() != null) {
            SystemParamsEnumEntity entity = UserSession.getInstance().findSystemParam("educationLevel_personal", info.getEducationLevel() + "");
            if (entity != null && !StringUtil.isEmpty(entity.getEnumName())) {
                activity.chooseEducationLevel.setText(entity.getEnumName());
            } else {
                activity.chooseEducationLevelRl.setVisibility(View.GONE);
            }
        } else {

            activity.chooseEducationLevelRl.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the button's click listener before sending, so further taps do nothing until a
     * listener is set on it again.
     */
    public void toggleAttention() {
        activity.loveBtn.setOnClickListener(null);
        // attenFlag true sends the payAttentionSave request with AttentionAddCallback, false sends
        // payAttentionDel with AttentionRemoveCallback; with no query result nothing is sent and
        // the listener stays cleared.
        if (null != userInforQuery && userInforQuery.attenFlag) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("a77", userId);
            // The session manager gets the viewer's own id as a string before the request goes
            // out.
            SessionManager.getInstance().setUserId(UserSession.getInstance().getUserId() + "");
            ApiRequest bean = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.payAttentionSave), 2, params);
            sendRequest(bean, new AttentionAddCallback(this, new FastJsonParser()));
        } else if (null != userInforQuery) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("a77", userId);
            SessionManager.getInstance().setUserId(UserSession.getInstance().getUserId() + "");
            ApiRequest bean = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.payAttentionDel), 2, params);
            sendRequest(bean, new AttentionRemoveCallback(this, new FastJsonParser()));
        }
    }

    /**
     * Only allowed when userInfo exists and its canSayHi flag is still set; updateSayHiState
     * clears that flag when the last greeting is under 24 hours old.
     */
    public void sayHi() {
        if (userInfo != null && userInfo.isCanSayHi()) {
            GreetingHelper.sendGreeting(activity.getBaseContext(), userInfo.getUserId());
            // Clearing the flag in memory blocks a second greeting on this screen, and the
            // recorded time makes updateSayHiState block it on later visits.
            userInfo.setCanSayHi(false);
            YSDaoMaster.getInstance().updateUserInfoLastSayHiTime(userInfo.getUserId());
            // Shows a success toast in Chinese; the other branch tells the viewer in Chinese that
            // they have already greeted today.
            ToastUtil.show(activity.getBaseContext(), "打招呼成功");
        } else {
            ToastUtil.show(activity.getBaseContext(), "今天您已经打过招呼啦!");
        }
    }

    /**
     * Needs both the user id and a bound display name; photoUrl may still be null and is passed as
     * it is.
     */
    public void openChat() {
        if (!StringUtil.isEmpty(userId) && !StringUtil.isEmpty(nickName)) {
            HashMap map = new HashMap<>();
            map.put("chatId", userId);
            map.put("chatNickName", nickName);
            map.put("chatAvatarUrl", photoUrl);
            JSONObject jsonObject = new JSONObject(map);
            // The map is sent as a JSON parameter in a URI for the chat path, which the router
            // then opens from this activity.
            String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.CHAT, jsonObject);
            UriRouter.getInstance().open(activity, url);
        }
    }

    public void openVip() {
        OpenVipActivity.launch(activity);
    }

    /**
     * True only when the session's photo list exists and has at least one entry; an empty or null
     * list gives false.
     */
    public boolean checkHasPhotos() {
        return UserSession.getInstance().getPhotoList() != null && UserSession.getInstance().getPhotoList().size() > 0;
    }

    /**
     * Can only clear canSayHi, never set it; with no greeting on record the flag is left
     * unchanged, and userInfo must be non-null.
     */
    final void updateSayHiState() {
        long curTime = new Date().getTime();
        SayHiInfo lastSayHi = YSDaoMaster.getInstance().queryLastSayHiByUserId(String.valueOf(userInfo.getUserId()));
        if (lastSayHi != null) {
            long lastTime = lastSayHi.getLastSayhiTime();
            // The window is 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int; e.g. a
            // greeting 23 hours ago gives a diff of 82,800,000, so the flag is cleared, while one
            // 25 hours ago leaves it as it is.
            long diff = curTime - lastTime;
            // Only one greeting per 24 hours
            if (diff < 24 * 60 * 60 * 1000) {
                userInfo.setCanSayHi(false);
            }
        }
    }

    /**
     * Returns the avatar URL from the last bindUserInfo call with a non-empty photo URL, or null
     * if there has been none.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }
}
