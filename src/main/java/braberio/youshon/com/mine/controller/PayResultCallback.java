/*
 * Receives payment outcomes from AliPayManager for PayCounterController. Every outcome dismisses
 * the loading dialog and calls recordPayment with a status: 1 for success, 2 for error or failure,
 * 4 for cancel. A created WX order is kept on the controller and stored locally.
 */
package braberio.youshon.com.mine.controller;

import android.util.Log;

import com.payment.lib.pay.PayCallback;

import org.greenrobot.eventbus.EventBus;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.WXOrderInfoEntity;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.model.CountBox;
import braberio.youshon.com.framework.model.UserPageRefreshEvent;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.entity.ALIOrderInfoEntity;

class PayResultCallback implements PayCallback {
    final PayCounterController controller;

    PayResultCallback(PayCounterController payCounterController) {
        controller = payCounterController;
    }

    @Override
    public void onWxOrder(WXOrderInfoEntity order) {
        // Stored before any pay outcome arrives; the row is removed by WxOrderCleanupCallback once
        // a type 2 payment report succeeds.
        controller.wxOrder = order;
        YSDaoMaster.getInstance().insertOrReplace(order);
    }

    @Override
    public void onAliOrder(ALIOrderInfoEntity aliOrder) {
    }

    @Override
    public void onSuccess(int payType, double payAmount, int payCode, String payBillId) {
        Log.d("PAYCALLBACK", "onSuccess");
        LoadingManager.dismissLoading();
        // The recorded price is controller.price cast to float, not the payAmount passed in, and
        // payBillId becomes the order number.
        controller.recordPayment(controller.counterActivity, payType, (float) controller.price, 1, payCode, payBillId);
        controller.loadPayConfig();
        // After requesting a user-state refresh, the cached UserInfo is set to VIP 1 and saved
        // back. Then a CountBox and a UserPageRefreshEvent, each built with 1, are posted on the
        // default EventBus.
        YouShonApplication.getInstance().refreshUserState();
        UserInfo currentUser = UserSession.getInstance().getUserInfo();
        currentUser.setVip(1);
        UserSession.getInstance().setUserInfo(currentUser);
        EventBus.getDefault().post(new CountBox(1));
        EventBus.getDefault().post(new UserPageRefreshEvent(1));
    }

    @Override
    public void onError(int payType, double payAmount, int payCode, String payBillId, String payerrormsg) {
        Log.d("PAYCALLBACK", "oError");
        LoadingManager.dismissLoading();
        controller.recordPayment(controller.counterActivity, payType, (float) controller.price, 2, payCode, payBillId);
    }

    @Override
    public void onCancel(int payType, double payAmount, int payCode, String payBillId) {
        Log.d("PAYCALLBACK", "onCancel");
        LoadingManager.dismissLoading();
        controller.recordPayment(controller.counterActivity, payType, (float) controller.price, 4, payCode, payBillId);
    }

    @Override
    public void onFailure(int payType, double payAmount, int payCode, String payBillId, String payerrormsg) {
        Log.d("PAYCALLBACK", "onFailure");
        LoadingManager.dismissLoading();
        controller.recordPayment(controller.counterActivity, payType, (float) controller.price, 2, payCode, payBillId);
    }
}
