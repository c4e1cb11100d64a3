/*
 * Receives the reset-password result. On success it starts the automatic login with the phone
 * number and new password it was given, and leaves the loading dialog open for that login. A
 * failed result or a network error only dismisses the dialog.
 */
package braberio.youshon.com.login.controller;

import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

/** 修改密码回调处理 **/
class ModifyPwdCallback extends ParsedCallback<BaseRsp> {

    final ModPassWordController controller;
    final String phoneNumber;
    final String password;

    ModifyPwdCallback(ModPassWordController controller, JsonParser jsonParser, String phoneNumber, String password) {
        super(jsonParser);
        this.controller = controller;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
        LoadingManager.dismissLoading();
    }

    @Override
    public void onSuccess(BaseRsp response, int id) {
        super.onSuccess(response, id);
        if (response.isSucc()) {
            // The loading dialog is not dismissed here, because PwdLoginCallback dismisses it on a
            // failed login.
            controller.loginWithNewPassword(phoneNumber, this.password);
        }
        else {
            LoadingManager.dismissLoading();
        }
    }
}
