/*
 * Row of the LoveInfo table, keyed by userId, so each user has at most one set of conditions.
 * YSDaoMaster maps each field to a column of the same name.
 */
package braberio.youshon.com.daobase.db;

/**
 * 择偶条件 of one user; age, height and wage are ranges such as "20-25".
 */
public class LoveInfo {
    private Long userId;
    /**
     * Ranges stay strings and are stored as TEXT, and nothing here splits them into bounds.
     */
    private String age;
    private String height;
    private String wage;
    /**
     * Boxed, so a NULL column leaves it null when the row is loaded; check for null before
     * unboxing.
     */
    private Integer educationLevel;
    private Integer city;
    private Integer province;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public Integer getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(Integer educationLevel) {
        this.educationLevel = educationLevel;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }
}
