/*
 * Condition record carried as a ChooseConditionRsp body; only id is numeric, and every other field
 * is a string.
 */
package braberio.youshon.com.httpclient.entity;

public class ChooseConditionEntity {
    public int id;
    public String age;
    public String height;
    public String educationLevel;
    public String wage;
    public String city;
    public String province;
}
