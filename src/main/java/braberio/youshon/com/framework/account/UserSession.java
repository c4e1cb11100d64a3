/*
 * Process-wide singleton holding the signed-in user's state: account id, name and password, age
 * and sex, a cached UserInfo row, VIP privileges, photos, location and a set of UI feature flags.
 * The id, name and password setters write through to SharedPrefs at once, while the matching
 * getters return only the in-memory copy. readUserId, readUserName and readUserPwd go back to
 * storage, so after a restart the two sides differ until the setters run again. UserInfo is loaded
 * lazily from YSDaoMaster by the stored id. Helpers also parse JSON kept in SharedPrefs (system
 * parameters, saved accounts) and a bundled province/city asset used for lookups.
 */
package braberio.youshon.com.framework.account;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pickerview.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.httpclient.entity.CityEntity;
import braberio.youshon.com.httpclient.entity.Location;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.entity.ThirdPartyEntity;
import braberio.youshon.com.httpclient.entity.UserAccountInfo;
import braberio.youshon.com.httpclient.entity.VipPrivilegesEntity;
import braberio.youshon.com.util.AssetReader;
import braberio.youshon.com.util.CipherUtil;
import braberio.youshon.com.util.JsonUtil;
import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.prefs.SharedPrefs;

public class UserSession {
    /**
     * -1 means no id has been set in this process; the field is assigned only by setUserId and is
     * not restored from storage (see readUserId).
     */
    private long userId = -1;
    private String userName = null;
    private String userPwd = null;

    /**
     * Age and sex default to -1 when unknown; they only feed ensureUserInfo and the getSex
     * fallback.
     */
    private int age = -1;
    private int sex = -1;

    /**
     * Cached profile row; null means not loaded yet or cleared. getUserInfo refills it on demand,
     * while hasUserInfo, isVip, setVip and getSex only look at what is already cached.
     */
    private UserInfo userInfo = null;

    /**
     * VIP功能特权
     */
    private VipPrivilegesEntity vipPrivileges = null;

    private ArrayList<PhotoList> photoList = null;

    /**
     * 定位信息
     */
    private Location location = null;

    private ArrayList<ThirdPartyEntity> thirdPartyList = null;

    /**省份列表**/
    private ArrayList<ProvinceModel> provinceList = null;

    /**
     * 定位所在城市
     */
    private int locatedCityId = -1;

    /**
     * 定位所在省份
     */
    private int locatedProvinceId = -1;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns the
     * same object.
     */
    private static UserSession instance = new UserSession();

    private boolean isFirstRun = false;
    private boolean isPendingSync = false;
    private boolean isDirty = false;
    private boolean activityPageHidden = false;
    private boolean robotsBlocked = false;
    private boolean lovePlaceHidden = false;
    private boolean findAppHidden = false;
    private boolean similarDateHidden = false;
    private boolean isAutoLogin = false;

    private UserSession() {
    }

    public static UserSession getInstance() {
        return instance;
    }

    /**
     * Drops only the in-memory row; the next getUserInfo call queries the database again.
     */
    public void clearUserInfo() {
        userInfo = null;
    }

    /**
     * Uses the id kept in SharedPrefs (readUserId), not the userId field, so it works even before
     * setUserId runs in this process. If the query yields null, the field stays null and the next
     * call tries again.
     */
    public void loadUserInfo() {
        if (userInfo == null) {
            userInfo = YSDaoMaster.getInstance().queryUserDetailInfo(String.valueOf(readUserId()));
        }
    }

    /**
     * Builds a placeholder row from the in-memory id, age and sex only when nothing is cached, so
     * an already loaded row is never replaced; any of these not yet set arrives as -1.
     */
    public void ensureUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setAge(age);
            userInfo.setUserId(userId);
            userInfo.setSex(sex);
        }
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        // getInstance() is this same single object, so this is the same as assigning
        // this.location.
        getInstance().location = location;
    }

    public ArrayList<ThirdPartyEntity> getThirdPartyList() {
        return thirdPartyList;
    }

    public void setThirdPartyList(ArrayList<ThirdPartyEntity> thirdPartyList) {
        this.thirdPartyList = thirdPartyList;
    }

    public boolean hasLocation() {
        if (location == null) {
            return false;
        }
        return true;
    }

    public String getLongitude() {
        return getLocation() != null ? getLocation().getLongitude() : null;
    }

    public String getLatitude() {
        return getLocation() != null ? getLocation().getLatitude() : null;
    }

    public String getCity() {
        return getLocation() != null ? getLocation().getCity() : null;
    }

    public String getProvince() {
        return getLocation() != null ? getLocation().getProvince() : null;
    }

    public void setPhotoList(ArrayList<PhotoList> photoList) {
        this.photoList = photoList;
    }

    public ArrayList<PhotoList> getPhotoList() {
        return photoList;
    }

    public void setVipPrivileges(VipPrivilegesEntity vipPrivileges) {
        this.vipPrivileges = vipPrivileges;
    }

    public VipPrivilegesEntity getVipPrivileges() {
        return vipPrivileges;
    }

    /**
     * Does nothing when no row is cached and never triggers a load, so call getUserInfo or
     * ensureUserInfo first for the value to be kept. The row stores VIP as 1 or 0.
     */
    public void setVip(boolean isVip) {
        if (userInfo != null) {
            userInfo.setVip(isVip ? 1 : 0);
        }
    }

    /**
     * Only the stored value 1 counts as VIP; with no cached row the answer is false.
     */
    public boolean isVip() {
        if (userInfo != null) {
            return userInfo.getVip() == 1 ? true : false;
        }
        return false;
    }

    public boolean hasUserInfo() {
        if (null != userInfo) {
            return true;
        }
        return false;
    }

    /**
     * 获得是否获取过老版本的userInfo
     */
    public boolean isOldUserInfoFetched() {
        return SharedPrefs.getBoolean("is_get_old_userInfo", false);
    }

    public void markOldUserInfoFetched() {
        SharedPrefs.putBoolean("is_get_old_userInfo", true);
    }

    public boolean hasAccountLoginInfo() {
        return SharedPrefs.getBoolean("has_accout_login_info", false);
    }

    public void setAccountLoginInfo(boolean isHasInfo) {
        SharedPrefs.putBoolean("has_accout_login_info", isHasInfo);
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Stores to SharedPrefs right away, so readUserId and loadUserInfo see the new id.
     */
    public void setUserId(long userId) {
        this.userId = userId;
        saveUserId();
    }

    public String getUserPwd() {
        return userPwd;
    }

    /**
     * The plain value stays in memory; the copy written to SharedPrefs goes through
     * CipherUtil.encrypt and is read back through CipherUtil.decrypt by readUserPwd.
     */
    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
        savePassword();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        saveUserName();
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Prefers the sex on the cached row when it has one, falling back to the field (-1 if never
     * set); it does not load the row.
     */
    public int getSex() {
        if (userInfo != null && userInfo.getSex() != null) {
            return userInfo.getSex();
        } else {
            return sex;
        }
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Loads lazily on first use and may still return null when the database query for readUserId's
     * id returns null.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            loadUserInfo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public long readUserId() {
        // Returns -1 when no id was ever saved, matching the field's unset value.
        return SharedPrefs.getLong("ys_acccount_user_id", -1L);
    }

    public String readUserName() {
        return SharedPrefs.getString("ys_account_user_name");
    }

    public String readUserPwd() {
        return CipherUtil.decrypt(SharedPrefs.getString("ys_account_user_pwd"));
    }

    public String getLoginTime() {
        return SharedPrefs.getString("user_login_time");
    }

    public void setLoginTime(String loginTime) {
        SharedPrefs.putString("user_login_time", loginTime);
    }

    public int getLocatedCityId() {
        return locatedCityId;
    }

    public void setLocatedCityId(int cityId) {
        locatedCityId = cityId;
    }

    public int getLocatedProvinceId() {
        return locatedProvinceId;
    }

    public void setLocatedProvinceId(int provinceId) {
        locatedProvinceId = provinceId;
    }

    private void saveUserId() {
        SharedPrefs.putLong("ys_acccount_user_id", userId);
    }

    private void savePassword() {
        SharedPrefs.putString("ys_account_user_pwd", CipherUtil.encrypt(userPwd));
    }

    private void saveUserName() {
        SharedPrefs.putString("ys_account_user_name", userName);
    }

    /**
     * 根据配置参数key和枚举值enumValue 找到对应的配置参数
     */
    public SystemParamsEnumEntity findSystemParam(String key, String enumValue) {
        // Parses the JSON array stored under key on every call. Returns the first entry whose
        // enumValue equals enumValue, or null when the key holds nothing parseable or nothing
        // matches. Entries checked before the match are written to the log.
        String paramsStr = SharedPrefs.getString(key);
        List<SystemParamsEnumEntity> list = JSON.parseArray(paramsStr, SystemParamsEnumEntity.class);
        if (list != null && list.size() > 0) {
            for (SystemParamsEnumEntity systemParamsEnumEntity : list) {
                if (systemParamsEnumEntity.getEnumValue().equals(enumValue)) {
                    return systemParamsEnumEntity;
                }
                Logger.log("sdas" + systemParamsEnumEntity.toString());
            }
        }
        return null;
    }


    /**
     * 解析配置参数
     */
    public List<SystemParamsEnumEntity> parseSystemParams(String key) {
        String paramsStr = SharedPrefs.getString(key);
        // Returns null rather than an empty list when the stored array is missing or empty, so
        // callers must null-check.
        List<SystemParamsEnumEntity> list = JSON.parseArray(paramsStr, SystemParamsEnumEntity.class);
        if (list != null && list.size() > 0) {
            return list;
        }
        return null;
    }

    /**
     * 解析省份
     */
    public List<ProvinceModel> loadProvinces() {
        // Replaces provinceList and rereads the provence.json asset on every call, so each lookup
        // below pays for a full parse. Each province object must carry provinceId and each city
        // cityId, because intValue() on a missing key throws NullPointerException. A province with
        // a missing or empty cityList gets no setCityList call. An unreadable or empty asset gives
        // an empty list, not null.
        provinceList = new ArrayList<ProvinceModel>();
        JSONArray cityArrays = JsonUtil.toJsonArray(AssetReader.getInstance().readAssetText("provence.json", YouShonApplication.getInstance()));
        if (cityArrays != null && cityArrays.size() > 0) {
            for (int i = 0; i < cityArrays.size(); i++) {
                ProvinceModel citys = new ProvinceModel();
                JSONObject jObject = cityArrays.getJSONObject(i);
                citys.setProvinceId(jObject.getInteger("provinceId").intValue());
                citys.setProvinceName(jObject.getString("provinceName"));

                JSONArray jArray = jObject.getJSONArray("cityList");
                if (jArray != null && jArray.size() > 0) {
                    List<com.pickerview.model.CityModel> cityList = new ArrayList<com.pickerview.model.CityModel>();
                    for (int j = 0; j < jArray.size(); j++) {
                        JSONObject jo = jArray.getJSONObject(j);
                        com.pickerview.model.CityModel city = new com.pickerview.model.CityModel();
                        city.setCityId(jo.getInteger("cityId").intValue());
                        city.setCityName(jo.getString("cityName"));
                        cityList.add(city);
                    }
                    citys.setCityList(cityList);
                }
                provinceList.add(citys);
            }
        }
        return provinceList;
    }

    /**
     * 根据省份名称和城市名称 找到对应的CityEntity
     */
    public CityEntity findCityByName(String provenceName, String cityName) {
        // Always returns a CityEntity, never null. Only the first province whose name matches is
        // examined: if its city is found, all four fields are filled; if not, only provenceId and
        // provenceName are, and the search stops there. With no province match every field keeps
        // its default. Example: a known province with an unknown city name returns the province
        // fields with cityCode and cityName unset.
        CityEntity cityEntity = new CityEntity();
        List<ProvinceModel> list = loadProvinces();
        if (list != null && list.size() > 0) {
            int a_len = list.size();
            for (int a = 0; a < a_len; a++) {
                // Appending "" turns getProvinceName()'s result into a String before comparing with
                // provenceName.
                if ((list.get(a).getProvinceName() + "").equals(provenceName)) {
                    cityEntity.provenceId = list.get(a).getProvinceId();
                    cityEntity.provenceName = list.get(a).getProvinceName();
                    List<com.pickerview.model.CityModel> cityLists = list.get(a).getCityList();
                    if (cityLists != null && cityLists.size() > 0) {
                        int
                                b_len = cityLists.size();
                        for (int b = 0; b < b_len; b++) {
                            if (cityLists.get(b).getCityName().equals(cityName)) {
                                cityEntity.cityCode = cityLists.get(b).getCityId();
                                cityEntity.cityName = cityLists.get(b).getCityName();
                                return cityEntity;
                            }
                        }
                    }
                    return cityEntity;
                }
            }
        }
        return cityEntity;
    }

    /**
     * 根据省份ID和城市ID找到对应的CityEntity
     */
    public CityEntity findCityById(int provenceId, int cityId) {
        // Same search as findCityByName but matching on ids, so findCityById(p, c) fills the city
        // fields only when city c is listed under province p.
        CityEntity cityEntity = new CityEntity();
        List<ProvinceModel> list = loadProvinces();
        if (list != null && list.size() > 0) {
            int a_len = list.size();
            for (int a = 0; a < a_len; a++) {
                if (list.get(a).getProvinceId() == provenceId) {
                    cityEntity.provenceId = list.get(a).getProvinceId();
                    cityEntity.provenceName = list.get(a).getProvinceName();
                    List<com.pickerview.model.CityModel> cityLists = list.get(a).getCityList();
                    if (cityLists != null && cityLists.size() > 0) {
                        int
                                b_len = cityLists.size();
                        for (int b = 0; b < b_len; b++) {
                            if (cityLists.get(b).getCityId() == cityId) {
                                cityEntity.cityCode = cityLists.get(b).getCityId();
                                cityEntity.cityName = cityLists.get(b).getCityName();
                                return cityEntity;
                            }
                        }
                    }
                    return cityEntity;
                }
            }
        }
        return cityEntity;
    }

    /**
     * Keeps saved accounts as one JSON array in SharedPrefs, newest first. Example: with [A, B, C]
     * stored, saving B gives [B, A, C], and saving a new D instead gives [D, A, B, C].
     */
    public void saveAccount(UserAccountInfo info) {
        String userAccountsStr = SharedPrefs.loadString("user_accounts_key");
        ArrayList<UserAccountInfo> accountInfos = (ArrayList<UserAccountInfo>) JSON.parseArray(userAccountsStr, UserAccountInfo.class);

        if (accountInfos != null) {
            for (UserAccountInfo accountInfoItem : accountInfos) {
                // Matching is by userName, so every stored entry needs a non-null userName. Only
                // the first match is removed, and the break is required because continuing the
                // for-each after remove would normally throw ConcurrentModificationException.
                if (accountInfoItem.userName.equals(info.userName)) {
                    accountInfos.remove(accountInfoItem);
                    break;
                }
            }
        } else {
            // On a first save, or when nothing parseable is stored, start from an empty list.
            accountInfos = new ArrayList<UserAccountInfo>();
        }
        accountInfos.add(0, info);
        userAccountsStr = JSON.toJSONString(accountInfos);
        SharedPrefs.saveString("user_accounts_key", userAccountsStr);
    }

    public ArrayList<UserAccountInfo> getAccounts() {
        String userAccountsStr = SharedPrefs.loadString("user_accounts_key");
        // Null when nothing has been saved yet.
        ArrayList<UserAccountInfo> userAccounts = (ArrayList<UserAccountInfo>) JSON.parseArray(userAccountsStr, UserAccountInfo.class);
        return userAccounts;
    }

    public void setAccounts(ArrayList<UserAccountInfo> userAccounts) {
        // Overwrites the whole stored list; saveAccount's ordering and de-duplication are not
        // applied here.
        String userAccountsStr = JSON.toJSONString(userAccounts);
        SharedPrefs.saveString("user_accounts_key", userAccountsStr);
    }

    public void setFirstRun(boolean isFirstRun) {
        this.isFirstRun = isFirstRun;
    }

    public void setPendingSync(boolean isPendingSync) {
        this.isPendingSync = isPendingSync;
    }

    public void setDirty(boolean isDirty) {
        this.isDirty = isDirty;
    }

    public boolean isActivityPageHidden() {
        return activityPageHidden;
    }

    public void setActivityPageHidden(boolean activityPageHidden) {
        this.activityPageHidden = activityPageHidden;
    }

    public boolean isRobotsBlocked() {
        return robotsBlocked;
    }

    public void setRobotsBlocked(boolean robotsBlocked) {
        this.robotsBlocked = robotsBlocked;
    }

    public boolean isLovePlaceHidden() {
        return lovePlaceHidden;
    }

    public void setLovePlaceHidden(boolean lovePlaceHidden) {
        this.lovePlaceHidden = lovePlaceHidden;
    }

    public boolean isFindAppHidden() {
        return findAppHidden;
    }

    public void setFindAppHidden(boolean findAppHidden) {
        this.findAppHidden = findAppHidden;
    }

    public boolean isSimilarDateHidden() {
        return similarDateHidden;
    }

    public void setSimilarDateHidden(boolean similarDateHidden) {
        this.similarDateHidden = similarDateHidden;
    }

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        isAutoLogin = autoLogin;
    }
}
