/*
 * Drives exit and version checks on the settings screen. onExitClick() either logs out at once or
 * first shows a PromptDialog, whose BindPhoneDialogListener opens phone binding or calls logout().
 * checkUpdate() reuses the VersionEntity cached by VersionCallback and calls requestVersion(true)
 * only while that cache is null.
 */
package braberio.youshon.com.mine.controller;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONObject;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam.UIPath;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.framework.upapp.UpdateChecker;
import braberio.youshon.com.framework.view.loading.PromptDialog;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.VersionEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.mine.ui.activity.SettingActivity;
import braberio.youshon.com.util.StringUtil;

public class SettingController extends BaseController {
    private PromptDialog promptDialog;
    /**
     * Written by VersionCallback after a successful version reply. It stays null until then, which
     * makes checkUpdate() fetch it first.
     */
    VersionEntity versionEntity;
    SettingActivity activity;

    public SettingController( SettingActivity activity ) {
        this.activity = activity;
    }

    public void onExitClick() {
        this.promptDialog = new PromptDialog( this.activity );
        // The prompt appears when there is no user info, when either the user name or the system
        // name is empty, or when the two are equal. Only a non-empty user name that differs from a
        // non-empty system name logs out directly.
        if (UserSession.getInstance().getUserInfo() == null || StringUtil.isEmpty( UserSession.getInstance().getUserName() ) || StringUtil.isEmpty( UserSession.getInstance().getUserInfo().getSystemName() ) || UserSession.getInstance().getUserName().equals( UserSession.getInstance().getUserInfo().getSystemName() )) {
            this.promptDialog.showWithCallback( this.activity.getResources().getString( string.exit_dialog_tv ), new BindPhoneDialogListener( this ), true );
        } else {
            logout();
        }
    }

    /**
     * Teardown runs in this order: activities are finished, the session is cleared, app resources
     * are released, the DAO is closed and the user info is cleared. The analytics kill call
     * follows, and only then is the login route opened with fromLogout set to 1.
     */
    public void logout() {
        YouShonApplication.getInstance().finishActivities();
        SessionManager.getInstance().clearSession();
        YouShonApplication.getInstance().releaseResources();
        YSDaoMaster.getInstance().closeDao();
        UserSession.getInstance().clearUserInfo();
        MobclickAgent.onKillProcess( this.activity );
        // Any exception from building the JSON or opening the route is only printed, so logout()
        // still returns normally with the session already cleared.
        try {
            UriRouter.getInstance().open( this.activity, UIInterpreterParam.buildUri( UIPath.ACCOUT_LOGIN, new JSONObject( "{\"fromLogout\":1}" ) ) );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkUpdate() {
        if (this.versionEntity == null) {
            requestVersion( true );
        } else {
            UpdateChecker.showIfNewer( this.versionEntity, this.activity );
        }
    }

    /**
     * showUpdate goes to VersionCallback. With true the reply may also show the update prompt;
     * with false it only refreshes the version label.
     */
    public void requestVersion( boolean showUpdate ) {
        HashMap<String, String> reqMap = new HashMap();
        sendRequest( new ApiRequest( ConfigManager.getInstance().getServiceUrl( ServiceNames.appVersion ), 2, reqMap ), new VersionCallback( this, new FastJsonParser(), showUpdate ) );
    }
}
