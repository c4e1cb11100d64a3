/*
 * Search condition body of SearchConditionRsp: an id plus filters that are mostly int codes, with
 * age, height and wage kept as strings.
 */
package braberio.youshon.com.httpclient.entity;

public class SearchContionEntity {
    public int id;
    public String age;
    public String height;
    public int marriageStatus;
    public int educationLevel;
    public int province;
    public int city;
    public String wage;
    public int hasCar;
    public int hasRoom;
    public int profession;
    public int datingPurpose;
    public int indulged;
    public int meetPlace;
    public int lovePlace;
}
