package braberio.youshon.com.mine.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.mine.MineResources.id;
import braberio.youshon.com.mine.MineTabHarness;
import braberio.youshon.com.mine.ui.activity.ExchangeFeeActivity;
import braberio.youshon.com.mine.ui.activity.OpenVipActivity;
import braberio.youshon.com.mine.ui.activity.PayCounterActivity;
import braberio.youshon.com.mine.ui.activity.VipTipFragment;

/** Member centre, pay counter against the unpaid billing stand-in, phone credit; the VIP rules. */
public class VipPayJobsTest extends MineTabHarness {

    /**
     * Checks the price only after the pay mode list has loaded, then returns the counter for the
     * caller to pay or inspect.
     */
    private PayCounterActivity payFirstPackage() throws Exception {
        assertTrue(tapMineRow(id.open_vip_rl) instanceof OpenVipActivity);
        ListView packages = top().findViewById(id.package_list1);
        until("the packages", () -> packages.getChildCount() == 3);
        packages.getChildAt(0).performClick();
        run();
        PayCounterActivity counter = until(PayCounterActivity.class);
        until("the pay modes", () -> ((ListView) top().findViewById(id.pay_type_list)).getCount() == 1);
        assertEquals("确认支付30.00元", text(id.pay_tv));
        return counter;
    }

    @Test
    public void memberCentreThenUnpaidPayLeavesUserNonVip() throws Exception {
        login("zm10001", "123456");
        assertTrue(tapMineRow(id.open_vip_rl) instanceof OpenVipActivity);
        // Waits for both the second package list (two entries) and the single banner before using
        // the page.
        until("banner and second list", () -> ((ListView) top().findViewById(id.package_list2)).getChildCount() == 2
                && ((android.view.ViewGroup) top().findViewById(id.banner_pag)).getChildCount() == 1);
        click(id.exchange_fee_tv);
        // Without having joined the offer, zm10001 gets this toast and stays on the centre.
        waitToast("您还没有参加活动，不能领取话费");
        back();
        back();
        PayCounterActivity counter = payFirstPackage();
        click(id.pay_tv);
        // The store's orders map fills when the counter reports the payment; exactly one report is
        // expected.
        Map<String, JSONObject> orders = (Map<String, JSONObject>) server("orders");
        until("the pay report", () -> orders.size() == 1);
        JSONObject report = orders.values().iterator().next();
        // The report carries tradeStatus 2 and fee 30.0. The session, the counter and the stored
        // vip flag all stay non-VIP.
        assertEquals(2, report.getIntValue("tradeStatus"));
        assertEquals("30.0", report.getString("realTotalFee"));
        assertFalse(UserSession.getInstance().isVip());
        assertFalse(counter.isFinishing());
        assertEquals(0, backend.store().user(10001).getIntValue("vip"));
    }

    @Test
    public void onlyAPaidAnswerMakesVipAndClosesTheCounter() throws Exception {
        login("zm10001", "123456");
        PayCounterActivity counter = payFirstPackage();
        // The counter keeps its controller in a private field, so reflection fetches it to build a
        // PayResultCallback.
        Field controller = PayCounterActivity.class.getDeclaredField("controller");
        controller.setAccessible(true);
        // Calls the success path directly with 30, the package's price; this alone makes the user
        // VIP and closes the counter.
        new PayResultCallback((PayCounterController) controller.get(counter)).onSuccess(1, 30, 1001, "paid-by-test");
        run();
        assertTrue(UserSession.getInstance().isVip());
        assertTrue(counter.isFinishing());
    }

    @Test
    public void vipClaimsPhoneCreditOnce() throws Exception {
        // Clearing exchanged lets this run claim even when earlier tests set it.
        backend.store().user(10002).remove("exchanged");
        fromMine("zm10002", id.open_vip_rl);
        click(id.exchange_fee_tv);
        Activity exchange = until(ExchangeFeeActivity.class);
        // Seven digits are refused as a phone number before the valid number is tried.
        type(id.edit_phone, "1380013");
        click(id.exchange_bt);
        waitToast("请输入正确的手机号");
        type(id.edit_phone, "13800138000");
        click(id.exchange_bt);
        waitText(id.change_text_info1, "充值号码仅限移动、联通、电信手机号");
        // The claimed number is recorded in the store, and a second claim is then refused.
        assertEquals("13800138000", backend.store().user(10002).getString("exchanged"));
        click(id.exchange_bt);
        waitToast("您还没有参加活动，不能领取话费");
    }

    @Test
    public void blockModeShowsTheTipInsteadOfPackages() throws Exception {
        ((JSONObject) server("data")).put("blockMode", "1009");
        OpenVipActivity centre = (OpenVipActivity) fromMine("zm10001", id.open_vip_rl);
        assertTrue(centre.getSupportFragmentManager().findFragmentById(id.container) instanceof VipTipFragment);
        assertEquals(null, centre.findViewById(id.package_list1));
    }
}
