/*
 * Reacts to the exchange-fee request for ExchangeFeeController. On a successful response it calls
 * the controller's loadExchangeInfo and fills three notice lines on the controller's activity from
 * string resources. The base class's onSuccess runs afterwards whether or not the response
 * succeeded.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.ExchangeFeeReq;
import braberio.youshon.com.mine.MineResources;

class ExchangeFeeCallback extends ParsedCallback<ExchangeFeeReq> {

    final ExchangeFeeController view;

    ExchangeFeeCallback(ExchangeFeeController view, JsonParser parser) {
        super(parser);
        this.view = view;
    }

    @Override
    public void onSuccess(ExchangeFeeReq response, int id) {
        if(response.isSucc()){
            view.loadExchangeInfo();
            view. activity.changeInfoText1.setText(view.activity.getResources().getString(MineResources.string.changeFee_war1));
            // The second notice line joins two string resources with no separator between them.
            view. activity.changeInfoText2.setText(view.activity.getResources().getString(MineResources.string.changeFee_war2)
                    +view.activity.getResources().getString(MineResources.string.changeFee_war3));
            view. activity.changeInfoText3.setText(view.activity.getResources().getString(MineResources.string.changeFee_war4));
        }
        super.onSuccess(response, id);

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
