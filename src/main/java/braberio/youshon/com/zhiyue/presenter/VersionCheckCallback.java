/*
 * Compares the server's version name with the installed one. When they differ, it posts the
 * version body as a sticky EventBus event for a later subscriber to handle.
 */
package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VersionRsp;
import braberio.youshon.com.util.AppUtil;

class VersionCheckCallback extends ParsedCallback<VersionRsp> {
    final WelcomePresenter host;

    VersionCheckCallback(WelcomePresenter welcomePresenter, JsonParser jsonParser) {
        super(jsonParser);
        this.host = welcomePresenter;
    }

    @Override
    public void onSuccess(VersionRsp versionRsp, int i) {
        super.onSuccess(versionRsp, i);
        // Any difference counts, not just a newer version: a server "2.0" against an installed
        // "2.1" still posts the event.
        if (versionRsp.isSucc() && versionRsp.getBody() != null && !versionRsp.getBody().getVersionName().equals(AppUtil.getVersionName(host.activity))) {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(versionRsp.getBody());
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception, int i) {
        super.onError(call, exception, i);
    }
}
