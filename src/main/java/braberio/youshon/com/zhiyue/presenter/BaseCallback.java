/*
 * A ParsedCallback for plain BaseRsp responses, bound to a WelcomePresenter. Both overrides just
 * defer to the parent, so success and error handling are whatever ParsedCallback does.
 */
package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class BaseCallback extends ParsedCallback<BaseRsp> {
    final WelcomePresenter host;

    BaseCallback(WelcomePresenter welcomePresenter, JsonParser jsonParser) {
        super(jsonParser);
        this.host = welcomePresenter;
    }

    @Override
    public void onSuccess(BaseRsp baseRsp, int i) {
        super.onSuccess(baseRsp, i);
    }

    @Override
    public void onError(okhttp3.Call call, Exception exception, int i) {
        super.onError(call, exception, i);
    }
}
