/*
 * Fills the visitor-count screen. init() puts the session user's nickname into nameTv when there
 * is one, then asks the server for the visitor total. VisitorCountCallback writes that total to
 * the screen. The request sends an empty parameter map.
 */
package braberio.youshon.com.mine.controller;

import java.util.HashMap;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.ui.activity.VisitorNotVipActivity;
import braberio.youshon.com.util.StringUtil;

public class VisitorNotVipController extends BasePresenter {
    VisitorNotVipActivity activity;

    public VisitorNotVipController( VisitorNotVipActivity activity ) {
        this.activity = activity;
    }

    public void init() {
        if (UserSession.getInstance().getUserInfo() != null) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (!StringUtil.isEmpty( userInfo.getNickName() )) {
                this.activity.nameTv.setText( userInfo.getNickName() );
            }
        }
        // Runs whether or not a session user or nickname was found, so the count is always
        // requested from init().
        loadVisitorCount();
    }

    public void loadVisitorCount() {
        // Each call sends a new request with a fresh callback, so it can also be called again on
        // its own to refresh the count.
        sendRequest( new ApiRequest( ConfigManager.getInstance().getServiceUrl( ServiceNames.totalNumberVisitors ), 2, new HashMap<String, String>() ), new VisitorCountCallback( this, new FastJsonParser() ) );
    }
}
