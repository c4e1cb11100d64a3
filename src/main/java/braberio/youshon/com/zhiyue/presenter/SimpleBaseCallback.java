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
    public void onSuccess(BaseRsp arg0, int arg1) {
        super.onSuccess(arg0, arg1);
    }

    @Override
    public void onError(okhttp3.Call arg0, Exception arg1, int arg2) {
        super.onError(arg0, arg1, arg2);
    }
}
