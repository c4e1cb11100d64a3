/*
 * Mutable bean for one selectable payment option: an int mode, a display name, an icon string and
 * a checked flag, each read through its own accessor.
 */
package braberio.youshon.com.httpclient.entity;

public class PayMode {
    private int pay_mode;
    private String pay_Name;
    /**
     * Readable through getPay_icn, but this class gives it no setter.
     */
    private String pay_icn;
    private boolean is_check;

    public int getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(int pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getPay_Name() {
        return pay_Name;
    }

    public void setPay_Name(String pay_Name) {
        this.pay_Name = pay_Name;
    }

    public String getPay_icn() {
        return pay_icn;
    }

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }
}
