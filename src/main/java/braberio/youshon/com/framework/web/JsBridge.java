/*
 * Object handed to page JavaScript, which WebActivity registers under the name that getName
 * returns.
 */
package braberio.youshon.com.framework.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;

/**
 *  JS和Android交互，js调用的java入口方法
 */
public class JsBridge {

    private YouShonActivity activity;

    private WebView webView;

    public JsBridge(Context context, WebView webView) {
        // The cast throws ClassCastException unless the context is a YouShonActivity.
        this.activity = (YouShonActivity) context;
        this.webView = webView;
    }

    /**
     * @return 平台名
     */
    @JavascriptInterface
    public static String getName() {
        return "android";
    }

}
