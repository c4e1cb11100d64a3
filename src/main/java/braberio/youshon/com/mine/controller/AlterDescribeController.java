/*
 * Drives the edit-description screen. init() sets up the title bar, fills the text box from the
 * session's user, caches that user's sex and id as strings, and hooks the title bar's right button
 * to submit() through DescribeSaveClickListener. submit() sends the text with the cached sex and
 * id to the preference-save service. DescribeCallback then writes the saved text back into
 * userInfo and the session. init() must run before submit(), because submit() reads sex and
 * userId, which stay null when init() finds no session user.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

import java.util.HashMap;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.MineResources.drawable;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.mine.ui.activity.AlterDescribeActivity;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;

public class AlterDescribeController extends BasePresenter {
    /**
     * Set only by init(), from the session. DescribeCallback changes its description after a
     * successful save and stores it back into the session.
     */
    UserInfo userInfo;
    private String sex;
    private String userId;
    AlterDescribeActivity activity;

    public AlterDescribeController( AlterDescribeActivity activity ) {
        this.activity = activity;
    }

    public void init() {
        this.activity.titleBar.setTitle( this.activity.getResources().getString( string.alter_describe_title ) );
        this.activity.titleBar.getIvRight().setImageDrawable( this.activity.getResources().getDrawable( drawable.title_right_image_selector ) );
        this.activity.titleBar.getIvRight().setVisibility( View.VISIBLE );
        if (UserSession.getInstance().getUserInfo() != null) {
            this.userInfo = UserSession.getInstance().getUserInfo();
            // Only a non-empty stored description is formatted and shown; otherwise the box is
            // left untouched.
            if (!StringUtil.isEmpty( this.userInfo.getDescribe() )) {
                this.activity.describeEdit.setText( StringUtil.formatDisplayText( this.userInfo.getDescribe() ) );
            }
            // Statuses 2 and 3 each show their own toast as soon as the screen opens; any other
            // value, or null, shows nothing.
            if (this.userInfo.getD1Status() != null) {
                if (this.userInfo.getD1Status().intValue() == 2) {
                    ToastUtil.show( this.activity, this.activity.getString( string.describe_war ) );
                }
                if (this.userInfo.getD1Status().intValue() == 3) {
                    ToastUtil.show( this.activity, this.activity.getString( string.describe_sherr ) );
                }
            }
            // The Integer values are turned into strings with + "" so they fit the String map in
            // submit(); a null value leaves the field null.
            if (this.userInfo.getSex() != null) {
                this.sex = this.userInfo.getSex() + "";
            }
            if (this.userInfo.getId() != null) {
                this.userId = this.userInfo.getId() + "";
            }
        }
        this.activity.titleBar.setRightClickListener( new DescribeSaveClickListener( this ) );
    }

    /**
     * Text that StringUtil.isEmpty reports as empty stops with a warning toast and no request.
     * Otherwise the untrimmed text is sent, and the same string goes to DescribeCallback to be
     * stored on success.
     */
    public void submit() {
        String desStr = this.activity.describeEdit.getText().toString();
        if (StringUtil.isEmpty( desStr )) {
            ToastUtil.show( this.activity, this.activity.getString( string.describe_war1 ) );
            return;
        }
        HashMap<String, String> map = new HashMap();
        map.put( "a69", this.sex );
        map.put( "a34", this.userId );
        map.put( "a17", desStr );
        sendRequest( new ApiRequest( ConfigManager.getInstance().getServiceUrl( ServiceNames.userPreferenceSave ), 2, map ), new DescribeCallback( this, new FastJsonParser(), desStr ) );
    }
}
