package braberio.youshon.com.zhiyue.presenter;

import android.text.TextUtils;

import com.yue.zhimo.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import braberio.youshon.com.daobase.db.WXOrderInfoEntity;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.helper.DeviceParams;
import braberio.youshon.com.framework.model.RefreshRecentChatEvent;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.tabhost.TabItem;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.PayInfoEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.inbox.ui.InboxFragment;
import braberio.youshon.com.mine.ui.MineFragment;
import braberio.youshon.com.nearby.fragment.NearbyFragment;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.yue.ui.YueHomeFragment;
import braberio.youshon.com.zhiyue.robot.RobotManager;
import braberio.youshon.com.zhiyue.ui.activity.MainActivity;

public class MainPresenter extends BaseController {

    private MainActivity activity;
    private TabItem homeTab;
    private TabItem nearbyTab;
    private TabItem inboxTab;
    private TabItem mineTab;

    public MainPresenter(MainActivity activity) {
        this.activity = activity;
        checkDailyOpen();
    }

    public TabItem[] createTabs() {
        homeTab = new TabItem("/homeyue", 0, R.string.ep, R.drawable.au, R.drawable.bb);
        nearbyTab = new TabItem("/nearby", 1, R.string.es, R.drawable.ax, R.drawable.bb);
        inboxTab = new TabItem("/inbox", 2, R.string.eq, R.drawable.av, R.drawable.bb);
        mineTab = new TabItem("/mine", 3, R.string.er, R.drawable.aw, R.drawable.bb);
        return new TabItem[]{homeTab, nearbyTab, inboxTab, mineTab};
    }

    public Class[] getFragmentClasses() {
        return new Class[]{YueHomeFragment.class, NearbyFragment.class, InboxFragment.class,
                MineFragment.class};
    }

    public void setInboxUnread(int unreadCount) {
        activity.tabHost.setUnreadCount("/inbox", unreadCount);
    }

    public void queryUnreadCount() {
        new MainUnreadCountTask(this).execute(new Void[0]);
    }

    public void postRefreshEvent() {
        EventBus.getDefault()
                .post(new RefreshRecentChatEvent());
    }

    public void fetchGreetings() {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", String.valueOf(1));
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.getMessage), 2, params);
        sendRequest(request, new MessageFetchCallback(this, new FastJsonParser()));
    }

    public void startRobotManager() {
        if (!UserSession.getInstance()
                .isVip() && UserSession.getInstance()
                .getSex() == 1) {
            RobotManager.getInstance()
                    .start();
        }
    }

    public void restoreSession() {
        if (TextUtils.isEmpty(SessionManager.getInstance()
                .getSession())) {
            String sessionId = SharedPrefs.getString("user_session_" + UserSession.getInstance()
                    .getUserId());
            if (!TextUtils.isEmpty(sessionId)) {
                SessionManager.getInstance()
                        .setSession(sessionId);
                SessionManager.getInstance()
                        .setUserId("" + UserSession.getInstance()
                                .getUserId());
            }
        }
    }

    private void checkDailyOpen() {
        long lastOpenTime = SharedPrefs.getLong("last_open_app_time", -1L);
        long curTime = new Date().getTime();
        if (lastOpenTime == -1L || curTime - lastOpenTime >= 86400000) {
            SharedPrefs.putLong("last_open_app_time", curTime);
            HashMap<String, String> params = DeviceParams.copyDeviceParams(activity);
            params.put("userType", "2");
            ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                    .getServiceUrl(ServiceNames.collectUserinfo), 2, params, true);
            sendRequest(request, new SimpleBaseCallback(this, new FastJsonParser()));
        }
    }

    public void resendPendingOrders() {
        ArrayList<WXOrderInfoEntity> orderList = YSDaoMaster.getInstance()
                .queryUserOrders(UserSession.getInstance()
                        .getUserId());
        if (orderList != null && orderList.size() != 0) {
            for (int i = 0; i < orderList.size(); i++) {
                WXOrderInfoEntity dbOrderInfo = orderList.get(i);
                if (dbOrderInfo != null) {
                    queryOrderStatus(dbOrderInfo.getOutTradeNo());
                }
            }
        }
    }

    public void queryOrderStatus(String orderNum) {
        HashMap<String, String> getOrderInfo = new HashMap<>();
        getOrderInfo.put("a132", orderNum);
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.userOrderInfo), 2, getOrderInfo);
        sendRequest(request, new OrderInfoCallback(this, new FastJsonParser()));
    }

    public void reportPayment(PayInfoEntity payInfo) {
        long registTime = SharedPrefs.getLong("user_regist_time", -1L);
        long curTime = new Date().getTime();
        HashMap params = DeviceParams.copyDeviceParams(activity);
        if (registTime == -1L || curTime - registTime >= 86400000) {
            params.put("userType", "2");
        } else {
            params.put("userType", "1");
        }
        params.put("orderNum", payInfo.orderNum);
        params.put("payType", "2");
        params.put("price", payInfo.realTotalFee);
        params.put("status", "" + payInfo.tradeStatus);
        params.put("goodCode", payInfo.detailCode);
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.staticPay), 2, params, true);
        sendRequest(request, new OrderDeleteCallback(this, new FastJsonParser(), payInfo));
    }

    public void fetchBlockMode() {
        ApiRequest request = new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.blockMode), 2);
        sendRequest(request, new BlockModeCallback(this, new FastJsonParser()));
    }
}
