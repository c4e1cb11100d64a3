/*
 * Forwards web view events to the activity: type 4 sets the title from the string form of params,
 * which must be non-null, and all other types are ignored.
 */
package braberio.youshon.com.framework.web;

class JsMessageListener implements ProgressWebView.EventListener {
    final WebActivity activity;

    JsMessageListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ProgressWebView view, int eventType, Object params) {
        switch (eventType) {
            // 4: 网页传来的标题
            case 4:
                activity.setTitle(params.toString());
                break;
        }
    }
}
