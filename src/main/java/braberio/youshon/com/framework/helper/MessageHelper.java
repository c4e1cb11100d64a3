/*
 * Keeps a single in-app chat message toast in static fields, tied to the Activity it was built
 * for. Repeated calls from that same Activity refresh the shown toast in place, while a call from
 * any other Activity discards it and builds, fills and shows a new one. An embedded Activity's
 * parent is used as the host. Any exception is caught and printed, so the call never fails for the
 * caller.
 */
package braberio.youshon.com.framework.helper;

import android.app.Activity;
import android.content.Context;

import braberio.youshon.com.framework.view.ChatMessageToast;

/**
 * 工具类
 */
public class MessageHelper {

    private static ChatMessageToast messageView;
    private static Context context;

    public static void showMessage(final Activity topContext, String fromUserNick,
                                   String fromMessance, String userIconId, long chatId) {
        try {
            if (messageView != null && context != null && context.equals(topContext)) {
                messageView.showOrRefresh(fromUserNick, fromMessance, userIconId, chatId);
            } else {
                context = null;
                messageView = null;
                if (topContext.getParent() != null) {
                    messageView = new ChatMessageToast(topContext.getParent());
                } else {
                    messageView = new ChatMessageToast(topContext);
                }
                context = topContext;
                messageView.updateData(fromUserNick, fromMessance, userIconId, chatId);
                messageView.showToast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
