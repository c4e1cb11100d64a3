/*
 * Backs the feedback screen. init() sets the title and wires the submit button. submit() checks
 * the trimmed content and contact, then sends them with the app version, device model and SDK
 * version to the suggest service, and SuggestCallback handles the reply. submit() also counts taps
 * that come within 500 ms of the last recorded one; the sixth such tap shows the channel name
 * instead of going on.
 */
package braberio.youshon.com.mine.controller;

import java.util.HashMap;

import braberio.youshon.com.framework.helper.ChannelUtil;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.mine.ui.activity.SuggetActivity;
import braberio.youshon.com.util.AppUtil;
import braberio.youshon.com.util.BuildUtil;
import braberio.youshon.com.utils.PhoneValidator;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;

public class SuggestController extends BasePresenter {
    /**
     * Time of the last tap that isDoubleClick() did not count as rapid. It stays the same while
     * taps keep arriving within 500 ms of it.
     */
    private long lastClickTime;
    /**
     * Counts rapid taps across submit() calls and returns to 0 only on reaching 6, so slow taps in
     * between do not clear it.
     */
    private int clickCount = 0;
    SuggetActivity activity;

    public SuggestController( SuggetActivity activity ) {
        this.activity = activity;
    }

    public void init() {
        this.activity.titleBar.setTitle( this.activity.getResources().getString( string.sugget_title ) );
        this.activity.submitButton.setOnClickListener( new SuggestClickListener( this ) );
    }

    public void submit() {
        String content = this.activity.contentEdit.getText().toString().trim();
        String contact = this.activity.contactEdit.getText().toString().trim();
        // Six rapid taps show the channel name instead of submitting
        if (isDoubleClick()) {
            // Below 6 the tap is counted and then falls through to the normal checks, so a rapid
            // tap can still submit.
            this.clickCount++;
            if (this.clickCount == 6) {
                ToastUtil.show( this.activity, ChannelUtil.getChannel( this.activity ) );
                this.clickCount = 0;
                return;
            }
        }
        if (StringUtil.isEmpty( content )) {
            ToastUtil.show( this.activity, this.activity.getString( string.suggest_war ) );
        } else if (StringUtil.isEmpty( contact )) {
            ToastUtil.show( this.activity, this.activity.getString( string.suggest_war2 ) );
        } else if (PhoneValidator.isMobile( contact ) || PhoneValidator.isEmail( contact ) || PhoneValidator.isQq( contact ) || PhoneValidator.isTelephone( contact )) {
            HashMap<String, String> map = new HashMap();
            map.put( "a14", content );
            map.put( "a61", "1" );
            map.put( "a2", AppUtil.getVersionName( this.activity ) );
            map.put( "a49", BuildUtil.getDeviceModel() );
            map.put( "a68", AppUtil.getSdkVersion() + "" );
            map.put( "a81", contact );
            sendRequest( new ApiRequest( ConfigManager.getInstance().getServiceUrl( ServiceNames.suggest ), 2, map ), new SuggestCallback( this, new FastJsonParser() ) );
        } else {
            ToastUtil.show( this.activity, this.activity.getString( string.suggest_war3 ) );
        }
    }

    /**
     * Returns true when less than 500 ms has passed since lastClickTime. Because lastClickTime
     * moves only on a false result, taps 300 ms apart are measured from the first: a tap at 0 ms
     * returns false, at 300 ms true, and at 600 ms false, which becomes the new start.
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - this.lastClickTime < 500) {
            return true;
        }
        this.lastClickTime = time;
        return false;
    }
}
