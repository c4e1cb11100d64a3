/*
 * Drives step one of password reset. requestCode validates the phone, starts a 60-second countdown
 * and sends the SMS request, and submitCode checks the typed code and opens step two.
 * countdownSeconds is shared with CountdownRunnable's thread, which decrements it. The phone
 * remembered by requestCode is the one submitCode forwards.
 */
package braberio.youshon.com.login.controller;

import android.text.TextUtils;

import java.util.HashMap;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.login.ui.ResetPwdForGetMessageActivity;
import braberio.youshon.com.login.ui.ResetPwdForModPassWordActivity;

/**
 * The controller for reset passwords.
 */
public class ResetPwdCodeController extends BaseController {
    ResetPwdForGetMessageActivity activity;
    /**
     * Above zero while a countdown runs; requestCode refuses new requests until CountdownRunnable
     * brings it back to zero.
     */
    int countdownSeconds = 0;
    /**
     * Set only when requestCode accepts a number, so it is still null if submitCode runs first.
     */
    private String phone = null;

    public ResetPwdCodeController(ResetPwdForGetMessageActivity activity) {
        this.activity = activity;
    }

    public void requestCode() {
        if (countdownSeconds > 0) {
            // 还在倒计时，验证码未到期
            return;
        }

        String p = activity.phoneInput.getText().toString();
        if (!StringUtil.isValidPhone(p)) {
            ToastUtil.show(activity, "手机号码不正确！");
            return;
        }
        // Set before startCountdown, because both its first label and the new thread read this
        // value.
        countdownSeconds = 60;
        phone = p;
        startCountdown();
        sendSms(p);
    }

    public void submitCode() {
        String code = activity.codeInput.getText().toString();
        // Only the length is checked: "123" is rejected, while "1234" or anything longer goes on
        // to step two.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.show(activity, "验证码不正确！");
            return;
        }

        ResetPwdForModPassWordActivity.start(activity, phone, code);
    }

    private void sendSms(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a81", phone);
        params.put("a92", "2");
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(
                ServiceNames.smsVerificationCode), 2,
                params);
        sendRequest(request, new SendCodeCallback(this, new FastJsonParser()));
    }

    private void startCountdown() {
        activity.getCodeButton.setText(countdownSeconds + "s后重新发送");
        new Thread(new CountdownRunnable(this)).start();
    }
}
