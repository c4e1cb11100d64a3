package braberio.youshon.com.yue.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.location.AMapLocation;

import com.pickerview.OptionsPickerView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import braberio.youshon.com.AppHarness;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.friend.FriendManager;
import braberio.youshon.com.framework.location.LocationClient;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.nearby.fragment.NearbyFragment;
import braberio.youshon.com.res.ResourceIds;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.yue.view.RecommendDialog;

/**
 * Drives the Yue screens end to end through the inherited AppHarness members: the backend store it
 * seeds, the requests it records (sent), the intents opened, the IM state, and run, advance and
 * until for waiting. Each test seeds users or logs in, waits for list counts or requests, and then
 * asserts request parameters, routing params of the last opened intent, or messages stored at the
 * backend. The helpers at the end find fragments through nested fragment managers, tap rows with
 * real touch events, trigger a refresh without the gesture, fill option pickers and count adapter
 * items.
 */
public class YueJobsTest extends AppHarness {

    @Test
    public void globalListPagesRefreshesReloadsAndOpensAUser() throws Exception {
        // With the five seeded users flagged as robots, the first load is expected to end on the
        // reload text.
        for (long id = 10001; id <= 10005; id++) backend.store().user(id).put("robot", 9);
        GlobalYueFragment global = fragment(login("zm10006", "123456"), GlobalYueFragment.class);
        until("the empty list", () -> global.reloadText.getVisibility() == View.VISIBLE);
        // Clearing the flag and adding six accounts gives 5 + 6 = 11 candidates: ten on page one
        // and one more on page two.
        for (long id = 10001; id <= 10005; id++) backend.store().user(id).remove("robot");
        for (int i = 0; i < 6; i++) signUp(2);
        global.reloadText.performClick();
        until("page one", () -> shown(global.recyclerView) == 10);
        // Lets posted work settle before the scroll asks for the next page.
        advance(100);
        global.recyclerView.scrollBy(0, 5000);
        until("page two", () -> shown(global.recyclerView) == 11);
        // The third f_111_19_1 request is the page-two load, after the empty first load and the
        // reload, and it must ask for page 2.
        assertTrue(sent("f_111_19_1").get(2).contains("a95=2&"));
        // A refresh drops the extra page, so the grid goes back to ten.
        pullToRefresh(global.swipeRefresh);
        until("page one again", () -> shown(global.recyclerView) == 10);
        // The first cell is user 10001, and its tap must open the user page with that id.
        tap(global.recyclerView, 0);
        assertTrue(last().getComponent().getClassName().endsWith("UserPagerActivity"));
        assertEquals("10001", param("userPagerId"));
        back();
        // Leaving the tab and coming back can rebuild the fragment, so it is looked up again
        // instead of reusing global.
        TabWidget tabs = ((TabHost) top().findViewById(android.R.id.tabhost)).getTabWidget();
        tabs.getChildTabViewAt(1).performClick();
        tabs.getChildTabViewAt(0).performClick();
        run();
        GlobalYueFragment again = fragment(top(), GlobalYueFragment.class);
        until("the grid back on its tab", () -> again.getView().isShown() && again.recyclerView.getChildCount() > 0);
    }

    @Test
    public void sameRegionListShowsTheOwnProvince() throws Exception {
        YueListFragment region = fragment(login("zm10006", "123456"), YueListFragment.class);
        until("the same region", () -> shown(region.recyclerView) == 2);
        // The region request must carry a67=11 for the logged-in user.
        assertTrue(sent("f_111_21_1").get(0).contains("a67=11&"));
    }

    @Test
    public void nearbyAsksForLocationThenListsAndGreetsNeighbours() throws Exception {
        for (long id = 10003; id <= 10005; id++) {
            // The latitude offset comes from the id's last digit: 10003 gets 39.9 + 3 / 100.0 =
            // 39.93, then 39.94 and 39.95.
            backend.store().user(id).put("lat", 39.9 + id % 10 / 100.0);
            backend.store().user(id).put("lng", 116.4);
        }
        Activity main = login("zm10006", "123456");
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        run();
        NearbyFragment nearby = fragment(main, NearbyFragment.class);
        // Before any location fix, the list is replaced by the no-location layout.
        assertEquals(View.VISIBLE, nearby.noLocationLayout.getVisibility());
        // The GPS button opens a dialog, and its button must launch the system settings screen.
        click(ResourceIds.IdRes.open_gps);
        ShadowDialog.getLatestDialog().findViewById(AppResourceIds.IdRes.textView20).performClick();
        run();
        assertEquals("com.android.settings.Settings", last().getComponent().getClassName());
        // Pausing and resuming stands for the user coming back from settings.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        run();
        android.location.Location device = new android.location.Location("gps");
        device.setLatitude(39.92);
        device.setLongitude(116.41);
        AMapLocation fix = new AMapLocation(device);
        fix.setProvince("北京市");
        fix.setCity("北京市");
        fix.setDistrict("东城区");
        // The fix is handed straight to the client's listener, as a real location update would be.
        LocationClient.getInstance().listener.onLocationChanged(fix);
        // Five neighbours plus one footer row make six adapter items.
        until("five neighbours and the footer", () -> count(nearby.recyclerView) == 6);
        advance(100);
        // Greeting needs the logged-in user to be online on IM first.
        until("IM online", () -> im.online().contains(10006L));
        click(ResourceIds.IdRes.say_hello_all_tv);
        // Say-hello-to-all must leave a message at the backend for every one of the five.
        for (long id = 10001; id <= 10005; id++) {
            long to = id;
            until("greeted " + id, () -> !backend.store().messages(to).isEmpty());
        }
        // Removing 10003 locally and syncing must bring it back as friend type 1, so greeting must
        // have kept it as a friend.
        YSDaoMaster.getInstance().delFriendByUserId("10003");
        FriendManager.getInstance().requestKeepFriends();
        until("the greeted user in the friend sync", () -> FriendManager.getInstance().queryFriendType(10003) == 1);

        // neighbours without a picture after the five: the rows reused for them show no earlier picture
        for (long id = 10093; id < 10103; id++) {
            // The loop assumes the backend gives the ten new accounts ids 10093 to 10102 in order,
            // placing them farther away at latitude 40.1.
            signUp(2);
            backend.store().user(id).put("lat", 40.1);
            backend.store().user(id).put("lng", 116.4);
        }
        pullToRefresh(nearby.refreshLayout);
        // Ten on the first page plus the footer make eleven.
        until("ten on the first page", () -> count(nearby.recyclerView) == 11);
        nearby.recyclerView.scrollBy(0, 5000);
        // Rows reused from the first five must not keep an old picture from position 5 onward.
        until("no earlier picture", () -> noPictureFrom(nearby.recyclerView, 5));
    }

    @Test
    public void newUserGreetsTheFourRecommended() throws Exception {
        // A new user sees 10001 to 10004 recommended, so 10005 must get no greeting.
        register();
        greetTheRecommended(10001, 10002, 10003, 10004);
        assertTrue(backend.store().messages(10005).isEmpty());
    }

    @Test
    public void newWomanGreetsTheFourRecommended() throws Exception {
        launch();
        // One-key registration as a woman aged 30 is expected to get 10006 to 10009 recommended
        // instead.
        click(LoginResources.Ids.one_key_reg_tv);
        click(LoginResources.Ids.okr_women_sel_ll);
        type(LoginResources.Ids.okr_old_et, "30");
        click(LoginResources.Ids.okr_done_tv);
        main();
        greetTheRecommended(10006, 10007, 10008, 10009);
    }

    /** The recommendation shows four pictures; its hi button greets the four users and keeps them as friends. */
    void greetTheRecommended(long... users) throws InterruptedException {
        until("the recommendation", () -> ShadowDialog.getLatestDialog() instanceof RecommendDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Waits until the picture view ydc_small_3_iv has a drawable before pressing hi.
        until("the pictures", () -> ((ImageView) dialog.findViewById(AppResourceIds.IdRes.ydc_small_3_iv)).getDrawable() != null);
        until("IM online", () -> im.online().contains(UserSession.getInstance().getUserId()));
        dialog.findViewById(AppResourceIds.IdRes.ydc_hi_tv).performClick();
        // Only the f_106_10_2 requests carrying a78=2 are counted, and there must be exactly four.
        until("four friends kept", () -> sent("f_106_10_2").stream().filter(r -> r.contains("a78=2&")).count() == 4);
        for (long to : users) until("greeted " + to, () -> !backend.store().messages(to).isEmpty());
    }

    @Test
    public void searchConditionsAreSavedAndVipOnesGuarded() throws Exception {
        SearchConditionActivity screen = openConditions(login("zm10006", "123456"));
        click(AppResourceIds.IdRes.age_condition);
        // Row 2 of the age column is the range "22-25", which must show on screen and be saved at
        // the backend.
        pick(screen.presenter.optionsPicker, 2);
        until("age saved", () -> screen.ageText.getText().toString().startsWith("22-25"));
        assertEquals("22-25", backend.store().user(10006).getJSONObject("condition").getString("age"));
        // Without VIP the income condition opens OpenVipActivity instead of the picker.
        click(AppResourceIds.IdRes.income_condition);
        assertTrue(last().getComponent().getClassName().endsWith("OpenVipActivity"));
        assertFalse(screen.presenter.optionsPicker.isShowing());
        back();
        // VIP is set at both the backend and the local session so that the check in the app
        // passes.
        backend.store().user(10006).put("vip", 1);
        UserSession.getInstance().getUserInfo().setVip(1);
        click(AppResourceIds.IdRes.income_condition);
        // Rows 5 and 6 of the two income columns must be saved together as the wage "10000-20000".
        pick(screen.presenter.optionsPicker, 5, 6);
        until("income saved", () -> "10000-20000".equals(backend.store().user(10006).getJSONObject("condition").getString("wage")));
    }

    @Test
    public void searchResultsFollowTheConditionPageAndOpenChatOrPage() throws Exception {
        // Eight new accounts give enough matches to fill page one with ten rows.
        for (int i = 0; i < 8; i++) signUp(2);
        SearchConditionActivity conditions = openConditions(login("zm10006", "123456"));
        click(AppResourceIds.IdRes.age_condition);
        pick(conditions.presenter.optionsPicker, 2);
        until("age saved", () -> conditions.ageText.getText().toString().startsWith("22-25"));
        click(AppResourceIds.IdRes.search);
        SearchResultActivity results = until(SearchResultActivity.class);
        until("page one", () -> count(results.resultList) == 10);
        // one more woman matches before page two, so it repeats the last one of page one
        backend.store().user(10002).put("age", 23);
        // Lets posted work settle before the scroll loads page two.
        advance(100);
        results.resultList.scrollBy(0, 5000);
        until("page two", () -> count(results.resultList) == 11);
        // A tap on the row body opens the chat with that user, while a tap on the icon opens the
        // user page.
        tap(results.resultList, 0);
        assertEquals("10001", param("chatId"));
        results.resultList.getLayoutManager().findViewByPosition(0).findViewById(AppResourceIds.IdRes.search_item_icon).performClick();
        run();
        // Accounts without their own avatar are expected to carry the placeholder picture path.
        assertTrue(param("userPagerAvatarUrl").endsWith("/files/ph-f48fb1.png"));
    }

    /** Whether every row shown from the position on has no picture. */
    static boolean noPictureFrom(RecyclerView list, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView avatar = list.getChildAt(i).findViewById(ResourceIds.IdRes.nearby_icon);
            // Rows without the icon view and rows before the position are skipped, and any picture
            // in the rest fails the check.
            if (avatar != null && list.getChildAdapterPosition(list.getChildAt(i)) >= position && avatar.getDrawable() != null) return false;
        }
        return true;
    }

    Intent last() {
        // Throws on an empty list, so it may only be called after a screen has been opened.
        return opened.get(opened.size() - 1);
    }

    /** A route parameter of the screen opened last. */
    String param(String name) throws JSONException {
        // The extra is a JSON object whose "params" field holds another JSON string, so it is
        // parsed twice.
        return new JSONObject(new JSONObject(last().getStringExtra("uri-call-param")).getString("params")).getString(name);
    }

    SearchConditionActivity openConditions(Activity main) throws InterruptedException {
        ((YouShonActivity) main).titleBar.getIvRight().performClick();
        return until(SearchConditionActivity.class);
    }

    /** Chooses the rows of the picker's columns and submits, then runs the app. */
    void pick(OptionsPickerView picker, int... rows) {
        assertTrue(picker.isShowing());
        // Only two columns are known, so at most two rows can be passed; extra columns are left as
        // preselected.
        int[] columns = {AppResourceIds.IdRes.options1, AppResourceIds.IdRes.options2};
        for (int i = 0; i < rows.length; i++) {
            ((ListView) picker.getContentView().findViewById(columns[i])).setItemChecked(rows[i], true);
        }
        picker.getContentView().findViewById(AppResourceIds.IdRes.btnSubmit).performClick();
        run();
    }

    static int count(RecyclerView list) {
        // A list without an adapter yet counts as empty instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Grid items without the three blank cells that end it. */
    static int shown(RecyclerView list) {
        // The grid ends in three blank cells: for example 13 items mean 10 users.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 3;
    }

    /** A new account of the given sex on the backend, as the app's one-key registration makes it. */
    void signUp(int sex) throws IOException {
        // Posts sex a69 and age a1 = 25 to the registration service directly, bypassing the app.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/lp-author-msc/f_119_11_1.service").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("a69=" + sex + "&a1=25").getBytes(StandardCharsets.UTF_8));
        // Reading the whole response makes sure the account exists before the caller goes on.
        c.getInputStream().readAllBytes();
    }

    /** The fragment of the type on the screen, also among the pages of a tab. */
    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // Fails the test at once instead of returning null.
        T found = find(((FragmentActivity) a).getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // Searches depth-first, so a fragment nested inside a tab's pages is found too.
            T found = type.isInstance(f) ? (T) f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The refresh listener is read from the private field and called directly, without the
        // swipe gesture or its spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A finger's tap on the list row at the position, then runs the app. */
    void tap(RecyclerView list, int position) {
        // Scrolling and then advancing lays the row out, so findViewByPosition can return it.
        list.scrollToPosition(position);
        advance(100);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the row's centre, 50 ms apart, make a tap that goes through the list's
        // own touch handling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        run();
    }
}
