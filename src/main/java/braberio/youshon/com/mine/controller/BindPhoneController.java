/*
 * Drives the phone-binding screen: validates the phone field, requests an SMS code and submits
 * phone plus code to the binding service. A tap on the SMS button starts a one-second tick on
 * CountdownHandler that blocks further requests until countdown returns to 60. The countdown and
 * countdownHandler fields are shared with CountdownHandler, which decrements and resets them. init
 * must run before clicks are handled, since it attaches the listeners and creates the prompt
 * dialog showBindSuccess uses.
 */
package braberio.youshon.com.mine.controller;

import android.os.Handler;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.view.loading.PromptDialog;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.BinDingPhoneActivity;
import braberio.youshon.com.utils.PhoneValidator;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;

public class BindPhoneController extends BaseController implements View.OnClickListener {

    private UserInfo userInfo;
    private PromptDialog promptDialog;
    /**
     * Seconds left before another SMS code may be requested; 60 means idle, and only
     * CountdownHandler moves it below 60 and back.
     */
    int countdown = 60;
    /**
     * Created as a field initializer, so it is bound to the looper of the thread that builds the
     * controller.
     */
    Handler countdownHandler = new CountdownHandler(this);

    BinDingPhoneActivity activity;

    public BindPhoneController(BinDingPhoneActivity activity) {
        this.activity = activity;
    }

    public void init() {
        if (UserSession.getInstance().getUserInfo() != null) {
            userInfo = UserSession.getInstance().getUserInfo();
        }
        promptDialog = new PromptDialog(activity);
        activity.smsCodeText.setOnClickListener(this);
        activity.finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The finish path checks only that both fields are non-empty; the phone format is checked
        // only on the SMS path.
        if (i == MineResources.id.finish) {
            if (StringUtil.isEmpty(activity.phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, activity.getString(MineResources.string.phone_null_str));
            } else if (StringUtil.isEmpty(activity.codeEdit.getText().toString().trim())) {
                ToastUtil.show(activity, activity.getString(MineResources.string.img_code_null));
            } else {
                submitBind();
            }
        } else if (i == MineResources.id.smsCode) {
            if (StringUtil.isEmpty(activity.phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, activity.getString(MineResources.string.phone_null_str));
            } else if (!PhoneValidator.isPhoneNumber(activity.phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, activity.getString(MineResources.string.pls_correct_phone_number));
            } else if (countdown >= 60 && !countdownHandler.hasMessages(1201)) {
                // Only start a new request when no countdown is running.
                countdownHandler.sendEmptyMessageDelayed(1201, 1000L);
                activity.codeEdit.requestFocus();
                // The countdown is started before the request is sent and runs whatever the server
                // answers.
                requestSmsCode(activity.phoneEdit.getText().toString().trim(), "3");
            }
        }
    }

    public void requestSmsCode(String cell, String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("a81", cell);
        params.put("a92", type);
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.smsVerificationCode), 2, params), new SmsCodeCallback(this, new FastJsonParser()));
    }

    public void submitBind() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("a81", activity.phoneEdit.getText().toString().trim());
        // The session user name is added only when non-empty; otherwise the key is left out
        // entirely.
        if (!StringUtil.isEmpty(UserSession.getInstance().getUserName())) {
            params.put("a152", UserSession.getInstance().getUserName());
        }
        params.put("a93", activity.codeEdit.getText().toString().trim());
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.bindingMobilePhoneNumber), 2, params), new SubmitCallback(this, new FastJsonParser()));
    }

    /**
     * The dialog's dismissal goes to LoadingDismissListener; the first button text is set empty
     * and only the second is given a label.
     */
    public void showBindSuccess() {
        promptDialog.showWithCallback("绑定成功，您可以用手机号登录了", new LoadingDismissListener(this), false);
        promptDialog.setButtonTexts("", "好哒");
    }
}
