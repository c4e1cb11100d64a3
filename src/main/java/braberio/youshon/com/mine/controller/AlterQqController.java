/*
 * Drives the screen for editing the user's QQ number and linking a QQ account through the Tencent
 * SDK. setupView fills the views from the UserSession user and third-party list, and the title-bar
 * button sends the number and the check-box value qqStatus through submitAlter. Linking is a chain
 * of callbacks: loginQq opens Tencent login, QqLoginListener stores the token on tencentAuth and
 * calls fetchQqUserInfo, and QqUserInfoListener picks bindQqWithToken when hasQqBinding finds a
 * link or bindQqWithInfo otherwise. On success both bind callbacks call queryUserInfo to reload
 * the session. The callback classes read and write this controller's package-visible fields
 * directly, so those fields are their shared state.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;
import android.widget.CompoundButton;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.ThirdPartyEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.AlterQQActivity;
import braberio.youshon.com.utils.PhoneValidator;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;

public class AlterQqController extends BaseController implements CompoundButton.OnCheckedChangeListener {

    /**
     * Package-visible so the callback classes can update views, show toasts and finish the screen
     * through it.
     */
    AlterQQActivity activity;

    private String sex;
    private String userId;
    public String userName;
    public String systemName;
    /**
     * Set only as a side effect of hasQqBinding and never cleared, so it keeps the last QQ entry
     * found; bindQqWithToken sends its id.
     */
    public ThirdPartyEntity boundEntity;
    /**
     * Filled only by refreshBindState when the session has a user; QqAlterCallback writes the new
     * number into this object on success.
     */
    UserInfo userInfo;

    /**
     * In refreshBindState, 0 leaves the check box untouched, 1 checks it and any other value
     * unchecks it; onCheckedChanged only ever stores 1 or 2.
     */
    public int qqStatus = 0;
    private com.tencent.connect.UserInfo qqUserInfo;
    /**
     * Created once by loginQq and reused for later logins.
     */
    public IUiListener uiListener;
    /**
     * Shared with QqLoginListener and QqUserInfoListener, which set the token on it and read the
     * open id back from it.
     */
    Tencent tencentAuth;

    public AlterQqController(AlterQQActivity activity) {
        this.activity = activity;
        if (tencentAuth == null) {
            tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        }
    }

    public void setupView() {
        activity.titleBar.setTitle(activity.getResources().getString(MineResources.string.alter_qq_title));
        activity.titleBar.getIvRight().setImageDrawable(activity.getResources().getDrawable(MineResources.drawable.title_right_image_selector));
        activity.titleBar.getIvRight().setVisibility(View.VISIBLE);
        // Runs before the check-box listener is attached, so the setChecked calls inside
        // refreshBindState do not reach onCheckedChanged on first display.
        refreshBindState();
        activity.checkBox.setOnCheckedChangeListener(this);
        activity.titleBar.setRightClickListener(new QqSaveClickListener(this));
    }

    /**
     * Copies fields from the session user into this controller, then sets the bound label and the
     * check box; it can be called again to redraw the same views.
     */
    public void refreshBindState() {
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo.getQqStatus() != null) {
                qqStatus = userInfo.getQqStatus();
            }
            if (!StringUtil.isEmpty(userInfo.getQq())) {
                activity.qqEdit.setText(userInfo.getQq());
            } else {
                // With no stored number the status is forced to 1, so the box shows checked; e.g.
                // stored status 2 with an empty number still ends up checked.
                qqStatus = 1;
            }
            if (userInfo.getSex() != null) {
                sex = userInfo.getSex() + "";
            }
            if (userInfo.getId() != null) {
                userId = userInfo.getId() + "";
            }
            if (!StringUtil.isEmpty(userInfo.getUserName())) {
                userName = userInfo.getUserName();
            }
            if (!StringUtil.isEmpty(userInfo.getSystemName())) {
                systemName = userInfo.getSystemName();
            }
        }
        // Also sets boundEntity as a side effect, which bindQqWithToken relies on later.
        if (hasQqBinding()) {
            activity.qqStateText.setText("已绑定");
            activity.changeText.setText(activity.getString(MineResources.string.change));
        } else {
            activity.qqStateText.setText("未绑定");
            activity.changeText.setText(activity.getString(MineResources.string.binding));
        }
        if (qqStatus != 0) {
            if (qqStatus == 1) {
                activity.checkBox.setChecked(true);
            } else {
                activity.checkBox.setChecked(false);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            qqStatus = 1;
            activity.checkBox.setChecked(true);
        } else {
            qqStatus = 2;
            activity.checkBox.setChecked(false);
        }
    }

    public void submitAlter() {
        String qq = activity.qqEdit.getText().toString();
        // An empty number is accepted and sent as is; only a non-empty value must pass isQqNumber.
        if (!StringUtil.isEmpty(qq) && !PhoneValidator.isQqNumber(qq)) {
            ToastUtil.show(activity, activity.getResources().getString(MineResources.string.alter_qq_war));
        } else {
            Map<String, String> params = new HashMap<String, String>();
            // sex and userId stay null when refreshBindState found no session user or those fields
            // were null.
            params.put("a69", sex);
            params.put("a34", userId);
            params.put("a156", qq);
            params.put("a158", qqStatus + "");
            // The number is handed to the callback as typed now, while qqStatus is read again when
            // the response arrives.
            sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userPreferenceSave), 2, params), new QqAlterCallback(this, new FastJsonParser(), qq));
        }
    }

    public void loginQq() {
        if (uiListener == null) {
            uiListener = new QqLoginListener(this);
        }
        // The loading view is dismissed by QqLoginListener on complete, error or cancel.
        LoadingManager.showEmptyLoading(activity);
        tencentAuth.login(activity, "all", uiListener);
    }

    public void fetchQqUserInfo() {
        // Skips silently when tencentAuth.isSessionValid() is false, which is why QqLoginListener hands the
        // login values to tencentAuth first.
        if (tencentAuth != null && tencentAuth.isSessionValid()) {
            QqUserInfoListener userInfoListener = new QqUserInfoListener(this);
            qqUserInfo = new com.tencent.connect.UserInfo(activity, tencentAuth.getQQToken());
            qqUserInfo.getUserInfo(userInfoListener);
        }
    }

    /**
     * Sends the QQ profile to the binding service for an account with no QQ link; the session name
     * and password go with the open id.
     */
    public void bindQqWithInfo(String openId, JSONObject obj) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("a162", "2");
        params.put("a167", openId);
        params.put("a163", UserSession.getInstance().getUserName());
        params.put("a56", UserSession.getInstance().getUserPwd());
        try {
            params.put("a164", obj.getString("nickname"));
            // Any gender value other than this one, including a missing-but-parseable one, is sent
            // as "1".
            if (obj.getString("gender").equals("女")) {
                params.put("a165", "2");
            } else {
                params.put("a165", "1");
            }
            params.put("a166", obj.getString("figureurl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.threadLoginBinding), 2, params), new QqBindCallback(this, new FastJsonParser()));
    }

    /**
     * Used when a QQ link already exists: sends the new open id to the change-binding service.
     */
    public void bindQqWithToken(String openId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("a162", "2");
        params.put("a167", openId);
        // boundEntity is set by the hasQqBinding call QqUserInfoListener makes just before this,
        // so the id is included whenever a link was found.
        if (boundEntity != null) {
            params.put("a34", boundEntity.id + "");
        }
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.threadChangeBinding), 2, params), new QqBindStatusCallback(this, new FastJsonParser()));
    }

    // Third-party type 2 is the QQ account.
    public boolean hasQqBinding() {
        // Returns true on the first entry with typethird 2; null entries and entries with a null
        // type are skipped, and an empty or null list gives false.
        boolean hasQq = false;
        if (UserSession.getInstance().getThirdPartyList() != null && UserSession.getInstance().getThirdPartyList().size() > 0) {
            for (int i = 0; i < UserSession.getInstance().getThirdPartyList().size(); i++) {
                ThirdPartyEntity entity = UserSession.getInstance().getThirdPartyList().get(i);
                if (entity != null && entity.typethird != null) {
                    if (entity.typethird == 2) {
                        hasQq = true;
                        boundEntity = entity;
                        break;
                    }
                }
            }
        }
        return hasQq;
    }

    /**
     * Reloads the whole profile, including the third-party list hasQqBinding reads;
     * QqUserInfoQueryCallback stores the result in the session.
     */
    final void queryUserInfo() {
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.personalDetails), 2),
                new QqUserInfoQueryCallback(this, new FastJsonParser()));
    }
}
