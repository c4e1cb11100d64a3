/*
 * Screen that hosts a ProgressWebView and loads the URL passed in its starting intent. start packs
 * the URL, title and show-title flag into extras. onCreate reads them, shows the title, configures
 * the web view and queues the first load. Page events can later replace the title. The back key
 * first restores the view's default state and then walks back through page history.
 */
package braberio.youshon.com.framework.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import braberio.youshon.com.util.NetworkUtils;
import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;

/**
 * 包含webview的Activity
 */
@SuppressLint("ClickableViewAccessibility")
public class WebActivity extends YouShonActivity {
    protected View backButton;
    ProgressWebView webView;
    private String url;
    /**
     * webview是否加载assets的资源
     */
    private boolean assets = false;

    private String title;

    private boolean showTitleView;

    private String loadedUrl;

    /**
     * Created when the field is initialized, so it exists by the time initWebView attaches it and
     * title events can reach this activity.
     */
    private ProgressWebView.EventListener progressListener = new JsMessageListener(this);

    /**
     * 打开webactivity的入口。
     *
     * @param context       上下文
     * @param url          跳转链接
     * @param title  标题
     * @param showTitle 是否显示标题
     */
    public static void start(Context context, String url, String title, boolean showTitle) {
        // The title travels under the key WEBVIEW_IS_TITLEVIEW. readIntent also reads an ASSETS
        // flag that this method never sets, so screens opened here keep assets false.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("WEBVIEW_URL", url);
        intent.putExtra("WEBVIEW_IS_TITLEVIEW", title);
        intent.putExtra("WEBVIEW_IS_SHOWTITLE", showTitle);
        context.startActivity(intent);
    }

    /**
     * 设置标题，返回按钮优先回退网页
     *
     * @param mtitle 标题
     */
    public void setTitle(String mtitle) {
        // Each call rebinds the back button to BackClickListener, so once a title arrives, tapping
        // back steps through web history before the activity closes.
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        titleBar.setTitle(mtitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must run first, because showTitle and initWebView read the fields it fills.
        readIntent();
        setContentView(AppResources.Layout.activity_web);
        showTitle();
        initWebView();
        initListeners();
    }

    private void showTitle() {
        if (showTitleView && !TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
    }

    private void initWebView() {
        // Until this runs, backButton is null and setTitle skips binding it.
        backButton = findViewById(AppResources.Id.baselayout_iv_left);
        webView = (ProgressWebView) findViewById(AppResources.Id.webview);
        if (Build.VERSION.SDK_INT >= 11) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setEventListener(progressListener);
        // The bridge is registered under the name that JsBridge.getName returns.
        webView.addJavascriptInterface(new JsBridge(this, webView), JsBridge.getName());
        webView.getSettings().setJavaScriptEnabled(true);
        // 1: LOAD_CACHE_ELSE_NETWORK, -1: LOAD_DEFAULT
        int cacheMode = -1;
        // Network pages switch to cache-else-network while the device is offline; asset pages and
        // online loads keep the default mode.
        if (!assets && NetworkUtils.isOffline(this)) {
            cacheMode = 1;
        }
        webView.getSettings().setCacheMode(cacheMode);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCacheMaxSize(50 * 1024 * 1024);
        webView.setDrawingCacheEnabled(true);
        webView.setAppendParams(false);
        initListeners();
        if (assets) {
            webView.setIsAssets(true);
            webView.setAppendParams(false);
        }
        if (!TextUtils.isEmpty(url)) {
            // With no URL in the intent, nothing loads until loadUrl is called.
            loadUrl(url);
        }

    }

    private void readIntent() {
        Intent intent = getIntent();
        // With no extras, the fields keep their defaults: url and title are null, and assets and
        // showTitleView are false, so showTitle shows nothing.
        if (intent != null && intent.getExtras() != null) {
            url = intent.getStringExtra("WEBVIEW_URL");
            assets = intent.getBooleanExtra("ASSETS", false);
            showTitleView = intent.getBooleanExtra("WEBVIEW_IS_SHOWTITLE", true);
            title = intent.getStringExtra("WEBVIEW_IS_TITLEVIEW");

        }
    }

    private void initListeners() {
        webView.setOnLongClickListener(new ConsumeLongClickListener(this));
        webView.setOnTouchListener(new FocusOnTouchListener(this));
    }


    public void loadUrl(String url) {
        // loadedUrl records the request at once, while the actual load waits until the posted
        // LoadUrlTask runs from the view's queue.
        loadedUrl = url;
        webView.post(new LoadUrlTask(this, url));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press first returns the web view to its default state and consumes the key; a
            // later press reaches history navigation.
            if (!webView.isDefaultState()) {
                webView.restoreDefaultState();
                return b;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return b;
            }
        }
        // Other keys fall through to the superclass, and so does back when the view is already in
        // its default state and has no history.
        b = super.onKeyDown(keyCode, event);
        return b;
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, runs the page's global reflash
        // function.
        webView.loadUrl("javascript:reflash()");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
