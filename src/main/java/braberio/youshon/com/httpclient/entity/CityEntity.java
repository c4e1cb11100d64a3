/*
 * Pairs a numeric city code and a city name with a province id and a province name.
 */
package braberio.youshon.com.httpclient.entity;

public class CityEntity {
    public int provenceId;
    public String provenceName;
    public int cityCode;
    public String cityName;
}
