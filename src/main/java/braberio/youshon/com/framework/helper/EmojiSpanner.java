/*
 * Turns characters matched by a fixed Unicode-range pattern into inline images. Each match is
 * mapped to a PNG in the app's emoji asset folder, named after its hexadecimal code point, and
 * laid over the text as an ImageSpan.
 */
package braberio.youshon.com.framework.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import braberio.youshon.com.util.DisplayUtil;

/**
 *　emoji表情处理工具类.
 */
public class EmojiSpanner {
    // 提取emoji的正则表达
    private static final Pattern emojiPattern = Pattern
            .compile("[\\u203c\\u2049\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee]");

    /**
     * 返回匹配表情字符的Matcher
     */
    public static Matcher emojiMatcher(CharSequence text) {
        return emojiPattern.matcher(text);
    }

    public static SpannableString buildEmojiText(Context context, String text) {
        // Empty or null input returns null, not an empty SpannableString.
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            Matcher m = emojiMatcher(text);
            SpannableString ss = new SpannableString(text);
            String value = "";
            int iCharSize = 20;
            if (m != null) {
                while (m.find()) {
                    value = Integer.toHexString(Character.codePointAt(m.group(), 0));
                    int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
                    // Image size in dp is 16 at density 120, 18 at 160 and 20 for any other
                    // density; dip2px converts it to pixels for the decode size.
                    if (densityDpi == 120) {
                        iCharSize = 16;
                    } else if (densityDpi == 160) {
                        iCharSize = 18;
                    } else if (densityDpi == 240) {
                        iCharSize = 20;
                    } else {
                        iCharSize = 20;
                    }
                    // loadImageSync blocks the calling thread until the bitmap is decoded.
                    Bitmap b = ImageLoader.getInstance().loadImageSync("assets://app_emoji/" + value + ".png", new ImageSize(DisplayUtil.dip2px(context, iCharSize), DisplayUtil.dip2px(
                            context, iCharSize)));
                    // A missing or undecodable asset leaves that character as plain text.
                    if (b != null) {
                        ImageSpan span = new ImageSpan(context,
                                b, ImageSpan.ALIGN_BOTTOM);
                        ss.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return ss;
        }
    }
}
