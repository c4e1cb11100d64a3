/*
 * Passes dp conversion and screen width straight to DisplayUtil, so its results are exactly
 * DisplayUtil's.
 */
package braberio.youshon.com.utils;

import android.content.Context;

import braberio.youshon.com.util.DisplayUtil;

public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }
}
