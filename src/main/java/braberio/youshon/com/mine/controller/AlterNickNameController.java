/*
 * Backs the nickname-editing screen. init() copies the session user's nickname into the text box
 * and caches sex and id as strings. submit() checks the new name and sends it with those cached
 * values to the preference-save service, passing the name to NicknameAlterCallback as well. Call
 * init() first; otherwise the request goes out with null sex and id.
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
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.mine.ui.activity.AlterNickNameActivity;
import braberio.youshon.com.utils.PhoneValidator;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;

public class AlterNickNameController extends BasePresenter {
    UserInfo userInfo;
    private String sex;
    private String userId;
    AlterNickNameActivity activity;

    public AlterNickNameController( AlterNickNameActivity activity ) {
        this.activity = activity;
    }

    public void init() {
        if (UserSession.getInstance().getUserInfo() != null) {
            this.userInfo = UserSession.getInstance().getUserInfo();
            if (!StringUtil.isEmpty( this.userInfo.getNickName() )) {
                this.activity.nicknameEdit.setText( this.userInfo.getNickName() );
            }
            if (this.userInfo.getSex() != null) {
                this.sex = this.userInfo.getSex() + "";
            }
            if (this.userInfo.getId() != null) {
                this.userId = this.userInfo.getId() + "";
            }
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its own toast and sends
     * nothing: PhoneValidator.isValidNickName, then an empty name, then the length rules.
     */
    public void submit() {
        String nickName = this.activity.nicknameEdit.getText().toString();
        int count = nickName.length();
        if (!PhoneValidator.isValidNickName( nickName )) {
            ToastUtil.show( this.activity, this.activity.getString( string.alter_nic_war1 ) );
        } else if (count == 0) {
            ToastUtil.show( this.activity, this.activity.getString( string.alter_nic_war2 ) );
        } else if (StringUtil.containsChinese( nickName ) || count >= 2) {
            int value = StringUtil.getWeightedLength( nickName );
            // The weighted length from StringUtil must be 8 or less; a value of 9 or more shows
            // alter_nic_war4 before any request is built.
            if (value >= 9) {
                ToastUtil.show( this.activity, this.activity.getString( string.alter_nic_war4 ) );
            } else {
                HashMap<String, String> map = new HashMap();
                map.put( "a69", this.sex );
                map.put( "a34", this.userId );
                map.put( "a52", nickName );
                sendRequest( new ApiRequest( ConfigManager.getInstance().getServiceUrl( ServiceNames.userPreferenceSave ), 2, map ), new NicknameAlterCallback( this, new FastJsonParser(), nickName ) );
            }
        } else {
            ToastUtil.show( this.activity, this.activity.getString( string.alter_nic_war3 ) );
        }
    }
}
