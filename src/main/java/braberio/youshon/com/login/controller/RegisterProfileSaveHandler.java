/*
 * Ends the registration profile save. A successful reply only calls fetchUserInfo, and this
 * handler then neither navigates nor dismisses loading. Both a failed reply and an error go home,
 * finish the activity and dismiss loading.
 */
package braberio.youshon.com.login.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class RegisterProfileSaveHandler extends ParsedCallback<BaseRsp> {
    final RegisterController registerController;

    RegisterProfileSaveHandler(RegisterController controller, JsonParser parser) {
        super(parser);
        this.registerController = controller;
    }

    @Override
    public void onSuccess(BaseRsp rsp, int id) {
        super.onSuccess(rsp, id);
        if (rsp.isSucc()) {
            registerController.fetchUserInfo();
        } else {
            // Only the failed-reply path calls ensureUserInfo; the onError path skips it.
            UserSession.getInstance().ensureUserInfo();
            registerController.goHome();
            registerController.activity.finish();
            LoadingManager.dismissLoading();
        }
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        super.onError(request, e, id);
        registerController.goHome();
        registerController.activity.finish();
        LoadingManager.dismissLoading();
    }
}
