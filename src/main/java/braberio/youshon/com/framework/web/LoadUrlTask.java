/*
 * Runnable posted by WebActivity.loadUrl that clears the web view's history, stores the URL as the
 * view's tag and then loads it.
 */
package braberio.youshon.com.framework.web;

class LoadUrlTask implements Runnable {
    final WebActivity activity;
    final String url;

    LoadUrlTask(WebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.webView.clearHistory();
        activity.webView.setTag(url);
        activity.webView.loadUrl(url);
    }
}
