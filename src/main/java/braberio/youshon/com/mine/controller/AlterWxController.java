/*
 * Edits the user's WeChat number and its checkbox flag, and runs WeChat account binding. initView
 * fills the form from UserSession through refreshView. The checkbox keeps wxStatus at "1" or "2",
 * and submitWxNumber posts number, flag, sex and user id to the preference service. Binding starts
 * with startWxLogin sending a WeChat SDK auth request. The broadcast receiver, which must be
 * registered first, gets the returned code and asks WeChat for an access token. fetchWxUserInfo,
 * bindWxAccount and checkWxBinding take the openid, token and profile that later steps supply.
 */
package braberio.youshon.com.mine.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import braberio.youshon.com.utils.PhoneValidator;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.ThirdPartyEntity;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.ui.activity.AlterWxActivity;

/**
 * 修改微信页面的Controller
 */
public class AlterWxController extends BaseController implements CompoundButton.OnCheckedChangeListener {

    /**
     * "1" when the checkbox is checked, "2" when not; sent as a159.
     */
    public String wxStatus;
    AlterWxActivity activity;
    /**
     * Set by hasWxBinding to the first entry whose typethird is 1; its id is sent by
     * checkWxBinding.
     */
    public ThirdPartyEntity thirdParty;
    private WechatRspBroadReceiver wxReceiver;

    UserInfo userInfo;
    private IWXAPI wxApi;
    /**
     * Copied as strings from UserInfo in refreshView; they stay null if no user info was present,
     * and are sent that way.
     */
    private String sex;
    private String userId;
    private String systemName;

    public AlterWxController(AlterWxActivity activity) {
        this.activity = activity;
    }

    public void initView() {
        activity.titleBar.setTitleText(activity.getResources().getString(R.string.alter_wx_title));
        activity.titleBar.getIvRight().setImageDrawable(activity.getResources().getDrawable(R.drawable.title_right_image_selector));
        activity.titleBar.getIvRight().setVisibility(View.VISIBLE);
        // The listener is attached after the first refresh, so the initial setChecked does not
        // pass through onCheckedChanged.
        refreshView();
        activity.checkBox.setOnCheckedChangeListener(this);
    }

    public void refreshView(){
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            // hasWxBinding also stores the matching entry in thirdParty as a side effect.
            if (hasWxBinding()) {
                activity.wxStateText.setText("已绑定");
                activity.changeText.setText(activity.getString(R.string.change));
            } else {
                activity.wxStateText.setText("未绑定");
                activity.changeText.setText(activity.getString(R.string.binding));
            }
            if (!StringUtil.isEmpty(userInfo.getWxStatus())) {
                wxStatus = userInfo.getWxStatus();
            }
            if (!StringUtil.isEmpty(userInfo.getWx())) {
                activity.wxEdit.setText(userInfo.getWx());
            } else {
                // An empty WeChat number forces the flag to "1" even when the stored status is
                // "2", so the box ends up checked.
                wxStatus = "1";
            }
            if (userInfo.getSex() != null) {
                sex = "" + userInfo.getSex();
            }
            if (userInfo.getId() != null) {
                userId = "" + userInfo.getId();
            }
            if (!StringUtil.isEmpty(userInfo.getSystemName())) {
                systemName = userInfo.getSystemName();
            }
        }
        // With no user info and no earlier status, the checkbox keeps its current state.
        if (!StringUtil.isEmpty(wxStatus)) {
            if (wxStatus.equals("1")) {
                activity.checkBox.setChecked(true);
            } else {
                activity.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            wxStatus = "1";
            // CompoundButton.setChecked does nothing when the state is unchanged, so calling it
            // here does not re-enter this listener.
            activity.checkBox.setChecked(true);
        } else {
            wxStatus = "2";
            activity.checkBox.setChecked(false);
        }
    }

    /**
     * 提交修改微信号
     */
    public void submitWxNumber() {
        String wxNumber = activity.wxEdit.getText().toString();
        // Input must pass the mobile or landline check, or be empty; empty input is sent as an
        // empty a157. Anything else only shows the warning toast.
        if (PhoneValidator.isMobileNumber(wxNumber) || PhoneValidator.isTelNumber(wxNumber) || StringUtil.isEmpty(wxNumber)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("a69", sex);
            param.put("a34", userId);
            param.put("a157", wxNumber);
            param.put("a159", wxStatus);
            ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave), 2, param);
            // The callback receives the submitted number along with the response.
            connectRequest(request, new WxAlterCallback(this, new FastJsonParser(), wxNumber));
        } else {
            ToastUtil.show(activity, activity.getResources().getString(R.string.alter_wx_war));
        }
    }

    /**
     * 开始微信登录
     */
    public void startWxLogin(){
        // The API object is created and registered once, on the first call.
        if (wxApi == null){
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        if (!wxApi.isWXAppInstalled()){
            ToastUtil.show(activity, "您还未安装微信~");
        }else {
            // The loading view stays up until the receiver reports failure or a later step closes
            // it.
            LoadingManager.showEmptyLoading(activity);
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope is what the later user-info request needs.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

    /**
     * 获取授权access_token
     */
    private void requestAccessToken(String wxCode){
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                "YOUR_WX_APP_ID" + "&secret=" + "YOUR_WX_APP_SECRET" + "&code="
                + Uri.encode(wxCode) + "&grant_type=authorization_code";
        connectRequest(new ApiRequest(url, 1),new WxAuthCallback(this));
    }

    /**
     * 获取微信账户信息
     */
    public void fetchWxUserInfo(String wxOpenId, String accessToken){
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token="+accessToken+ "&openid="+wxOpenId;
        // WxLoginCallback is given the openid so the profile it receives can be paired with it.
        connectRequest(new ApiRequest(url, 1),new WxLoginCallback(this,wxOpenId));
    }

    /**
     * 绑定微信
     */
    public void bindWxAccount(String wxOpenId,JSONObject wxUserInfo){
        HashMap<String, String> param = new HashMap<>();
        param.put("a162", "1");
        param.put("a167", wxOpenId);
        param.put("a163", UserSession.getInstance().getUserName());
        param.put("a56", UserSession.getInstance().getUserPwd());
        // Fields are added in order, so a missing JSON key stops the rest. Example: without "sex",
        // a164 is set but a165 and a166 are absent, and the request is still sent.
        try {
            param.put("a164",wxUserInfo.getString("nickname"));
            param.put("a165",wxUserInfo.getInt("sex") + "");
            param.put("a166",wxUserInfo.getString("headimgurl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.threadLoginBinding),
                2, param);
        connectRequest(request, new WxBindCallback(this, new FastJsonParser()));
    }

    /**
     * 检查微信账号的绑定
     * @param wxOpenId 微信ID
     */
    public void checkWxBinding(String wxOpenId){
        HashMap<String, String> param = new HashMap<>();
        param.put("a162", "1");
        param.put("a167", wxOpenId);
        // The binding id is included only when hasWxBinding found a WeChat entry earlier.
        if (null != thirdParty) {
            param.put("a34", thirdParty.id + "");
        }
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.threadChangeBinding),
                2, param);
        connectRequest(request, new WxBindStatusCallback(this, new FastJsonParser()));
    }

    public void registerWxReceiver(){
        // The null check keeps repeated calls from registering a second receiver. The permission
        // argument limits delivery to senders that hold it.
        if (wxReceiver == null){
            wxReceiver = new WechatRspBroadReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.youshon.braberio.wechatlogin");
            activity.registerReceiver(wxReceiver,filter,"com.yue.zhimo.permission.WECHAT_LOGIN",null);
        }
    }

    public void unregisterWxReceiver(){
        if (wxReceiver != null){
            activity.unregisterReceiver(wxReceiver);
        }
    }

    public class WechatRspBroadReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.youshon.braberio.wechatlogin".equals(intent.getAction())){
                // A missing "succ" extra reads as 0 and is handled as a failure, which closes the
                // loading view opened in startWxLogin.
                if (intent.getIntExtra("succ",0) == 1){
                    String wxCode = intent.getStringExtra("code");
                    requestAccessToken(wxCode);
                }else {
                    LoadingManager.dismissLoading();
                }
            }
        }
    }

    /**
     * 判断是否已绑定微信
     */
    public boolean hasWxBinding() {
        if (UserSession.getInstance().getThirdPartyList() != null && UserSession.getInstance().getThirdPartyList().size() > 0) {
            for (ThirdPartyEntity tParty : UserSession.getInstance().getThirdPartyList()) {
                // typethird is checked for null before the == 1 comparison unboxes it. If no entry
                // matches, thirdParty keeps its earlier value.
                if (tParty != null && tParty.typethird != null && tParty.typethird == 1) {
                    thirdParty = tParty;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载第三方列表接口
     */
    final void loadThirdPartyList() {
        // Requests personalDetails with no parameters; WxUserInfoQueryCallback handles the reply.
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.personalDetails),
                2);
        connectRequest(request, new WxUserInfoQueryCallback(this, new FastJsonParser()));
    }
}
