/*
 * Checks text against fixed whole-string patterns for mobile, landline, QQ number, email and
 * nickname. Every public check goes through matches, so null input gives false.
 */
package braberio.youshon.com.utils;

import java.util.regex.Pattern;

public class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    /**
     * "010-12345678", "01012345678" and a bare "1234567" all match; a number that starts with 0
     * must carry an area code.
     */
    private static final Pattern TELEPHONE = Pattern.compile("(0\\d{2,3}-?)?[1-9]\\d{6,7}");
    /**
     * Allows 5 to 11 digits in all: a leading 1 to 9 followed by 4 to 10 more digits.
     */
    private static final Pattern QQ = Pattern.compile("[1-9]\\d{4,10}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    /**
     * The * lets an empty nickname pass.
     */
    private static final Pattern NICK_NAME = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_]*");

    private static boolean matches(Pattern pattern, String text) {
        // matches() needs the whole text to fit, so "a13800138000" is not a mobile number.
        return text != null && pattern.matcher(text).matches();
    }

    /**
     * 手机号：1开头，第二位3-9，共11位
     */
    public static boolean isMobile(String text) {
        return matches(MOBILE, text);
    }

    public static boolean isMobileNumber(String text) {
        return isMobile(text);
    }

    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    public static boolean isValidPhone(String text) {
        return isMobile(text);
    }

    /**
     * 固定电话：可带0开头的区号（可用-隔开），号码7-8位
     */
    public static boolean isTelephone(String text) {
        return matches(TELEPHONE, text);
    }

    public static boolean isTelNumber(String text) {
        return isTelephone(text);
    }

    /**
     * QQ号：5-11位数字，不以0开头
     */
    public static boolean isQq(String text) {
        return matches(QQ, text);
    }

    public static boolean isQqNumber(String text) {
        return isQq(text);
    }

    public static boolean isEmail(String text) {
        return matches(EMAIL, text);
    }

    /**
     * 昵称只含汉字、字母、数字和下划线
     */
    public static boolean isValidNickName(String text) {
        return matches(NICK_NAME, text);
    }
}
