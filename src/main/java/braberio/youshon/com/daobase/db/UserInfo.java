/*
 * Row of the UserInfo table, one per userId, for the signed-in user and for others alike.
 * YSDaoMaster writes it either whole through insertOrReplace, where every null field becomes a
 * NULL column, or partly through insertOrReplaceUserInfoFromYue. It rebuilds objects by reflection
 * in list, filling fields by column name. Boxed fields therefore stay null for columns that were
 * never written. canSayHi is transient, has no column, and starts true on every loaded instance.
 */
package braberio.youshon.com.daobase.db;

/**
 * 用户资料, own and other users. Values the server may leave out are boxed.
 */
public class UserInfo {
    /**
     * A separate column from userId. The table's primary key is userId, so two objects with the
     * same userId and different ids still replace each other.
     */
    private Long id;
    /**
     * Primary key of the table. queryUserInfoByUserid, the recent-chat join and the Yue UPDATE all
     * look rows up by it.
     */
    private Long userId;
    private String userName;
    private String nickName;
    private String photoUrl;
    /**
     * Like every boxed field here, a NULL column leaves it null, so callers must check before
     * unboxing.
     */
    private Integer photoStatus;
    private Integer sex;
    private Integer age;
    /**
     * Kept as whole numbers even though the setters take Float.
     */
    private Integer height;
    private Integer weight;
    private Integer vip;
    private Integer userType;
    private Integer status;
    private Integer province;
    private Integer city;
    private Integer pointProvince;
    private Integer pointCity;
    /**
     * The only Double, so the only REAL column of this table, read back with getDouble.
     */
    private Double distance;
    private Integer educationLevel;
    private Integer profession;
    /**
     * Wage bounds are kept as two integers, unlike LoveInfo, which keeps a range in one string.
     */
    private Integer wageMin;
    private Integer wageMax;
    private Integer datingPurpose;
    private Integer indulged;
    private Integer meetPlace;
    private Integer lovePlace;
    private String describe;
    private Integer d1Status;
    private Integer likeNum;
    /**
     * Kept as a string, so it is stored as TEXT and is not parsed here.
     */
    private String loginTime;
    private String phoneMobile;
    private String systemName;
    private String qq;
    private Integer qqStatus;
    private String wx;
    /**
     * A String, unlike the Integer qqStatus, so its column is TEXT.
     */
    private String wxStatus;
    // stored from the 约 lists (insertOrReplaceUserInfoFromYue) only
    private Integer marriageStatus;
    /**
     * Like marriageStatus, these have no getter or setter; only reflection in YSDaoMaster reads or
     * writes them.
     */
    private Integer hasRoom;
    private Integer hasCar;
    /**
     * transient keeps it out of the table, so it is never stored and every instance, loaded or
     * new, begins as true.
     */
    private transient boolean canSayHi = true;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Integer getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(Integer photoStatus) {
        this.photoStatus = photoStatus;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getHeight() {
        return height;
    }

    /**
     * Truncates toward zero: 172.9f is stored as 172. null stays null.
     */
    public void setHeight(Float height) {
        this.height = height == null ? null : height.intValue();
    }

    public Integer getWeight() {
        return weight;
    }

    /**
     * Same truncation as setHeight: 65.5f becomes 65.
     */
    public void setWeight(Float weight) {
        this.weight = weight == null ? null : weight.intValue();
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getPointProvince() {
        return pointProvince;
    }

    public void setPointProvince(Integer pointProvince) {
        this.pointProvince = pointProvince;
    }

    public Integer getPointCity() {
        return pointCity;
    }

    public void setPointCity(Integer pointCity) {
        this.pointCity = pointCity;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(Integer educationLevel) {
        this.educationLevel = educationLevel;
    }

    public Integer getProfession() {
        return profession;
    }

    public void setProfession(Integer profession) {
        this.profession = profession;
    }

    public Integer getWageMin() {
        return wageMin;
    }

    public void setWageMin(Integer wageMin) {
        this.wageMin = wageMin;
    }

    public Integer getWageMax() {
        return wageMax;
    }

    public void setWageMax(Integer wageMax) {
        this.wageMax = wageMax;
    }

    public Integer getDatingPurpose() {
        return datingPurpose;
    }

    public void setDatingPurpose(Integer datingPurpose) {
        this.datingPurpose = datingPurpose;
    }

    public Integer getIndulged() {
        return indulged;
    }

    public void setIndulged(Integer indulged) {
        this.indulged = indulged;
    }

    public Integer getMeetPlace() {
        return meetPlace;
    }

    public void setMeetPlace(Integer meetPlace) {
        this.meetPlace = meetPlace;
    }

    public Integer getLovePlace() {
        return lovePlace;
    }

    public void setLovePlace(Integer lovePlace) {
        this.lovePlace = lovePlace;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Integer getD1Status() {
        return d1Status;
    }

    public void setD1Status(Integer d1Status) {
        this.d1Status = d1Status;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public Integer getQqStatus() {
        return qqStatus;
    }

    public void setQqStatus(Integer qqStatus) {
        this.qqStatus = qqStatus;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(String wxStatus) {
        this.wxStatus = wxStatus;
    }

    /**
     * Runtime-only flag; changing it has no effect on the database.
     */
    public boolean isCanSayHi() {
        return canSayHi;
    }

    public void setCanSayHi(boolean canSayHi) {
        this.canSayHi = canSayHi;
    }
}
