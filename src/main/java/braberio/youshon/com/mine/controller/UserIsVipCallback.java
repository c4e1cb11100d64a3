/*
 * Answers MineController.checkUserIsVip. A true body opens ExchangeFeeActivity from the fragment,
 * a false body shows a toast, and a response without success does neither.
 */
package braberio.youshon.com.mine.controller;

import android.content.Intent;

import okhttp3.Call;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserIsVipRsp;
import braberio.youshon.com.mine.ui.activity.ExchangeFeeActivity;

class UserIsVipCallback extends ParsedCallback<UserIsVipRsp> {
    final MineController controller;

    UserIsVipCallback(MineController mineController, JsonParser jsonParser) {
		super(jsonParser);
		controller = mineController;
	}

    @Override
    public void onSuccess(UserIsVipRsp body, int index) {
        if (body.isSucc()) {
            // The body is read as a boolean and picks the branch; the base onSuccess runs
            // afterwards in every case.
            boolean isVip = body.getBody();
            if (isVip) {
                // The Intent is built from the fragment's host activity but started through the
                // fragment itself.
                Intent exchange = new Intent(controller.mineActivity.getActivity(), ExchangeFeeActivity.class);
                controller.mineActivity.startActivity(exchange);
            } else {
                ToastUtil.show(controller.mineActivity.getActivity(), "您还没有参加活动，不能领取话费");
            }
        }
        super.onSuccess(body, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
