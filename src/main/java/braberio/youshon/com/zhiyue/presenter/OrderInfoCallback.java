package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ObjectCallback;
import braberio.youshon.com.httpclient.responseentity.PayOrderInfoRsp;

class OrderInfoCallback extends ObjectCallback<PayOrderInfoRsp> {

    final MainPresenter presenter;

    OrderInfoCallback(MainPresenter mainPresenter, JsonParser jsonParser) {
        super(jsonParser);
        presenter = mainPresenter;
    }

    @Override
    public void onSuccess(PayOrderInfoRsp response, int callId) {
        super.onSuccess(response, callId);
        if (response.isSucc()) {
            PayOrderInfoRsp payOrderInfoRsp = response;
            if (payOrderInfoRsp.getBody() != null) {
                presenter.reportPayment(payOrderInfoRsp.getBody());
            }
        }
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
