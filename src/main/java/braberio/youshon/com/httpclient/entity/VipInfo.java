package braberio.youshon.com.httpclient.entity;

/**
 * A VIP package: code is the goods code, discount in tenths.
 */
public class VipInfo {
    public int month;
    public double price;
    public String mem;
    public String advance;
    public int code;
    public double discount;
}
