/*
 * Shows text as a short toast through one static helper, so callers need not check the context
 * themselves.
 */
package braberio.youshon.com.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 没有界面（context为null）时不提示
     */
    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
