/*
 * Settings screen. onCreate binds the rows, sets the active row's visibility from the session,
 * asks a SettingController built on this activity to requestVersion(false), and routes four clicks
 * to onClick. There the update row calls checkUpdate and the exit button calls onExitClick. The
 * about-me and active rows open WebActivity with a service URL from ConfigManager and a title
 * string.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.web.WebActivity;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.controller.SettingController;

public class SettingActivity extends YouShonActivity implements View.OnClickListener {
    public TextView updateAppText;
    public RelativeLayout activeRow, aboutMeRow, updateAppRow;
    public TextView exitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        controller = new SettingController(this);
        titleBar.setTitle(getResources().getString(R.string.setting_title));
        // activeRow is bound from the clear_cache_rl id, and onClick matches that same id to open
        // the active page.
        activeRow = (RelativeLayout) findViewById(R.id.clear_cache_rl);
        aboutMeRow = (RelativeLayout) findViewById(R.id.about_me_rl);
        exitButton = (TextView) findViewById(R.id.exit_rl_btn);
        updateAppText = (TextView) findViewById(R.id.updat_app_tv);
        updateAppRow = (RelativeLayout) findViewById(R.id.updat_app_rl);
        // activeRow opens the active web page in onClick. It is hidden while the server's block
        // mode hides that page, and shown otherwise.
        if (UserSession.getInstance().isActivityPageHidden()) {
            activeRow.setVisibility(View.GONE);
        } else {
            activeRow.setVisibility(View.VISIBLE);
        }

        // The flag false is passed on startup; tapping the update row goes through checkUpdate
        // instead.
        controller.requestVersion(false);
        findViewById(R.id.exit_rl_btn).setOnClickListener(this);
        aboutMeRow.setOnClickListener(this);
        activeRow.setOnClickListener(this);
        updateAppRow.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private SettingController controller;

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-if, but a view has one id, so at most one
        // branch runs per click.
        if (v.getId() == R.id.updat_app_rl) {
            controller.checkUpdate();
        }

        if (v.getId() == R.id.exit_rl_btn) {
            controller.onExitClick();
        }
        if (v.getId() == R.id.about_me_rl) {
            WebActivity.start(this,ConfigManager.getInstance().getServiceUrl(ServiceNames.aboutMe),getString(R.string.about_me_title),true);
        }

        // This row opens the active service page with the active title.
        if (v.getId() == R.id.clear_cache_rl) {
            WebActivity.start(this,ConfigManager.getInstance().getServiceUrl(ServiceNames.active),getString(R.string.active_title),true);
        }
    }
}
