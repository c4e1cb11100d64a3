/*
 * Content delegate whose enclosing ProgressWebView instance is the given view, supplied through
 * the qualified super call.
 */
package braberio.youshon.com.framework.web;

class WebViewBridge extends ProgressWebView.ContentDelegate {
    final ProgressWebView webView;

    WebViewBridge(ProgressWebView webView) {
        webView.super();
        this.webView = webView;
    }
}
