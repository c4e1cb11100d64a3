package braberio.youshon.com.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void showSoftInput(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 窗口可见区域的底部比根视图底部高出超过导航栏高度即软键盘在显示
     */
    public static boolean isSoftInputShown(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        int navId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navHeight = navId > 0 ? activity.getResources().getDimensionPixelSize(navId) : 0;
        return root.getHeight() - r.bottom > navHeight;
    }
}
