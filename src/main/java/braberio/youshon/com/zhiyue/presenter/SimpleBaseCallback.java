package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class SimpleBaseCallback extends ParsedCallback<BaseRsp> {

    final MainPresenter presenter;

    SimpleBaseCallback(MainPresenter mainPresenter, JsonParser jsonParser) {
        super(jsonParser);
        presenter = mainPresenter;
    }

    @Override
    public void onSuccess(BaseRsp response, int id) {
        super.onSuccess(response, id);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
