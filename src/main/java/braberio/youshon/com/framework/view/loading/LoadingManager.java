/*
 * Keeps at most one loading dialog in a static field: every show method dismisses the previous
 * one, then creates and shows a new LoadingDialog for the given activity. updateMessage does
 * nothing when no dialog is held, and dismissLoading clears the field and ignores any exception
 * thrown while dismissing.
 */
package braberio.youshon.com.framework.view.loading;

import android.app.Activity;

public class LoadingManager {
    private static LoadingDialog dialog;

    public static void showLoading(Activity activity) {
        dismissLoading();
        dialog = new LoadingDialog(activity);
        dialog.showLoading();
    }
    public static void showEmptyLoading(Activity activity) {
        dismissLoading();
        dialog = new LoadingDialog(activity);
        dialog.showLoadingWithMessage("");
    }

    public static void showLoadingWithMessage(Activity activity, String message) {
        dismissLoading();
        dialog = new LoadingDialog(activity);
        dialog.showLoadingWithMessage(message);
    }

    public static void updateMessage(String message) {
        if (dialog != null)
            dialog.setStatusText(message);
    }

    public static void dismissLoading() {
        try {
            if (dialog != null) {
                dialog.dismissLoading();
                dialog = null;
            }

        }catch (Exception e){

        }
    }
}
