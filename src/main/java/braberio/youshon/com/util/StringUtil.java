/*
 * Small string helpers for input checks and display: emptiness and blankness, Chinese-character
 * detection and a weighted length. Phone checks go to PhoneValidator.isValidPhone, and the display
 * helpers all go through formatText.
 */
package braberio.youshon.com.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

import braberio.youshon.com.utils.PhoneValidator;

public class StringUtil {
    /**
     * Covers the CJK range U+4E00 to U+9FA5; find() reports a match anywhere in the text, not only
     * a whole-text match.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isBlank(String text) {
        // Whitespace-only text counts as blank but not as empty, so "  " passes isBlank and fails
        // isEmpty.
        return text == null || text.trim().length() == 0;
    }

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isValidPhone(String phone) {
        return PhoneValidator.isValidPhone(phone);
    }

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * 中文字符计2，其他字符计1
     */
    public static int getWeightedLength(String text) {
        int length = 0;
        // text must not be null; for example, "a中" gives 1 + 2 = 3.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            length += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return length;
    }

    /**
     * 显示用的文本：null为空串，去掉首尾空白
     */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    public static String formatDisplayText(String text) {
        return formatText(text);
    }

    public static String toDisplayText(String text) {
        return formatText(text);
    }
}
