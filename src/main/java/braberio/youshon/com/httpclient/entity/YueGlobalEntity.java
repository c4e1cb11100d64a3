/*
 * Summary of another user's profile, as sent in RecommendRsp and YueGlobalRsp lists: identity,
 * photo, int-coded profile attributes, a wage range and a distance. Every field is public and is
 * mirrored by a getter that has no logic.
 */
package braberio.youshon.com.httpclient.entity;

public class YueGlobalEntity {
    public int id;
    public long userId;
    public String nickName;
    public String photoUrl;
    public int age;
    public int height;
    /**
     * marriageStatus, educationLevel, province, city, hasRoom, hasCar and profession are all int
     * codes, not display text.
     */
    public int marriageStatus;
    public int educationLevel;
    public int province;
    public int city;
    public int hasRoom;
    public int hasCar;
    /**
     * The wage is a range split into wageMax and wageMin. Nothing here checks that the minimum is
     * not above the maximum.
     */
    public int wageMax;
    public int wageMin;
    public int profession;
    public int vip;
    public int userType;
    public double distance;

    public int getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getMarriageStatus() {
        return marriageStatus;
    }

    public int getEducationLevel() {
        return educationLevel;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getHasRoom() {
        return hasRoom;
    }

    public int getHasCar() {
        return hasCar;
    }

    public int getWageMax() {
        return wageMax;
    }

    public int getWageMin() {
        return wageMin;
    }

    public int getProfession() {
        return profession;
    }

    public int getVip() {
        return vip;
    }

    public int getUserType() {
        return userType;
    }

    public double getDistance() {
        return distance;
    }
}
