package braberio.youshon.com.zhiyue.presenter;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ObjectCallback;
import braberio.youshon.com.httpclient.entity.PayInfoEntity;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;
import braberio.youshon.com.util.StringUtil;

class OrderDeleteCallback extends ObjectCallback<BaseRsp> {

    final PayInfoEntity payInfo;
    final MainPresenter presenter;

    OrderDeleteCallback(MainPresenter mainPresenter, JsonParser jsonParser, PayInfoEntity entity) {
        super(jsonParser);
        presenter = mainPresenter;
        payInfo = entity;
    }

    @Override
    public void onSuccess(BaseRsp response, int callId) {
        if (response.isSucc() && !StringUtil.isEmpty(payInfo.orderNum)) {
            YSDaoMaster.getInstance()
                    .delWXOrderInfoByUserId(UserSession.getInstance()
                            .getUserId(), payInfo.orderNum);
        }
        super.onSuccess(response, callId);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
