package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.GetMessageRsp;
import braberio.youshon.com.imsocket.GreetingHelper;

class MessageFetchCallback extends ParsedCallback<GetMessageRsp> {

    final MainPresenter presenter;

    MessageFetchCallback(MainPresenter mainPresenter, JsonParser jsonParser) {
        super(jsonParser);
        presenter = mainPresenter;
    }

    @Override
    public void onSuccess(GetMessageRsp response, int callId) {
        super.onSuccess(response, callId);
        if (response != null && response.isSucc()) {
            GreetingHelper.cacheGreetings(response.body);
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
