package braberio.youshon.com.framework.uibase.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.uibase.base.BaseActivity;

/**
 * Base of the screens with a title bar. The bar is one object that subclasses reach under four
 * names; setContentView places the screen's layout under it (layout base_layout).
 */
public class YouShonActivity extends BaseActivity {
    public TitleBarCommon titleBar;
    public TitleBarCommon titleBarView;
    public TitleBarCommon baseController;
    public TitleBarCommon navBar;
    private LinearLayout baseLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseLayout = (LinearLayout) getLayoutInflater().inflate(AppResources.Layout.base_layout, null);
        titleBar = (TitleBarCommon) baseLayout.findViewById(AppResources.Id.head_common_layout);
        titleBarView = titleBar;
        baseController = titleBar;
        navBar = titleBar;
        initNavBar();
    }

    /** The back arrow closes the screen unless a subclass binds it otherwise. */
    protected void initNavBar() {
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, baseLayout);
        super.setContentView(baseLayout);
    }
}
