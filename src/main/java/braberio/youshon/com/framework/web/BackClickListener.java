/*
 * Click handler for the web screen's back button: it steps the activity's web view back through
 * its history, or finishes the activity when there is no history left.
 */
package braberio.youshon.com.framework.web;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebActivity activity;

    BackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
