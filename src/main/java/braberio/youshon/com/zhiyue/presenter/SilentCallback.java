/*
 * A cache-aware callback for WelcomePresenter requests whose failures are ignored. onSuccess
 * defers to EnumCacheCallback, and onError is empty, so an error produces no feedback.
 */
package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.httpclient.callback.EnumCacheCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class SilentCallback extends EnumCacheCallback<BaseRsp> {
    final WelcomePresenter host;

    SilentCallback(WelcomePresenter welcomePresenter) {
        this.host = welcomePresenter;
    }

    @Override
    public void onSuccess(BaseRsp baseRsp, int i) {
        super.onSuccess(baseRsp, i);
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception, int i) {
    }
}
