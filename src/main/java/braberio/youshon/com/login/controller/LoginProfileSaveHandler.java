/*
 * After the profile save request, the login flow always moves to the home screen and dismisses
 * loading, whether the save succeeded, came back with a failed reply, or failed with an error.
 * Only a successful reply also calls fetchUserProfile, and it does so before goHome.
 */
package braberio.youshon.com.login.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class LoginProfileSaveHandler extends ParsedCallback<BaseRsp> {
    final LoginController controller;
    LoginProfileSaveHandler(LoginController ctrl, JsonParser parser) {
        super(parser);
        this.controller = ctrl;
    }

    @Override
    public void onSuccess(BaseRsp rsp, int id) {
        super.onSuccess(rsp, id);
        if (rsp.isSucc()) {
            controller.fetchUserProfile();
        }
        controller.goHome();
        LoadingManager.dismissLoading();
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        super.onError(request, e, id);
        controller.goHome();
        LoadingManager.dismissLoading();
    }
}
