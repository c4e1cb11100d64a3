/*
 * Mutable bean for a position given as latitude and longitude strings plus province and city
 * names, each set and read through a pair of accessors.
 */
package braberio.youshon.com.httpclient.entity;

public class Location {
    private String latitude;
    private String longitude;
    private String province;
    private String city;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Plain concatenation with no separator: province "Guangdong" and city "Shenzhen" give
     * "GuangdongShenzhen". A part that was never set appears as the text "null".
     */
    public String getAddress() {
        return province + city;
    }
}
