/*
 * A WebView that passes each non-null page title to one listener as event type 4, and can load
 * links without a scheme from the app's assets. The chrome client set in the constructor stores
 * the custom-view callback on show and clears it on hide. isDefaultState and restoreDefaultState
 * read that stored callback.
 */
package braberio.youshon.com.framework.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页控件: 页面标题以事件 4 交给监听者; 全屏视频时不在默认状态
 */
public class ProgressWebView extends WebView {
    private EventListener eventListener;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private boolean isAssets = false;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Null titles are dropped, and so is every event when no listener is set;
                // otherwise the title string is the event's params object.
                if (eventListener != null && title != null) {
                    eventListener.onEvent(ProgressWebView.this, 4, title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Kept so that restoreDefaultState can dismiss the custom view later;
                // onHideCustomView clears it again.
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                customViewCallback = null;
            }
        });
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    /** 参数不追加到链接上 (只有关闭的调用) */
    public void setAppendParams(boolean append) {
    }

    /** 无协议的链接从 assets 加载 **/
    public void setIsAssets(boolean assets) {
        isAssets = assets;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(isAssets && !url.contains(":") ? "file:///android_asset/" + url : url);
    }

    public boolean isDefaultState() {
        return customViewCallback == null;
    }

    public void restoreDefaultState() {
        // Call this only when isDefaultState() is false, because the callback is used without a
        // null check; it is then cleared.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    public interface EventListener {
        void onEvent(ProgressWebView view, int eventType, Object params);
    }

    public class ContentDelegate {
    }
}
