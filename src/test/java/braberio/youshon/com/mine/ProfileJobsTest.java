/*
 * Checks the mine tab's own profile: the progress ring on the main screen, the personal data
 * screen, and its text editors and list pickers. The partner conditions screen is covered too.
 * Helpers open an editor, type and save, or tap a row and pick one item per visible list in the
 * popup, then wait for the row's label. Results are checked against both the labels and the stored
 * user record read through me(). The pickers test registers a fresh account rather than using a
 * seeded one.
 */
package braberio.youshon.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.yue.zhimo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.mine.MineResources.id;
import braberio.youshon.com.mine.ui.activity.AlterDescribeActivity;
import braberio.youshon.com.mine.ui.activity.AlterNickNameActivity;
import braberio.youshon.com.mine.ui.activity.AlterQQActivity;
import braberio.youshon.com.mine.ui.activity.AlterWxActivity;
import braberio.youshon.com.mine.ui.activity.ChooseFriendsConditionActivity;
import braberio.youshon.com.mine.ui.activity.PersonDateActivity;
import braberio.youshon.com.mine.ui.widget.RoundProgressBar;

/** My page, personal data and its editors and pickers, partner conditions. */
public class ProfileJobsTest extends MineTabHarness {

    /**
     * The backend's stored record for the session user, used to see what was actually saved.
     */
    private JSONObject me() {
        return backend.store().user(UserSession.getInstance().getUserId());
    }

    /**
     * Reads the progress of the ring on the main screen, so the main screen must be on top.
     */
    private int ring() {
        return ((RoundProgressBar) top().findViewById(id.goUserPager)).getProgress();
    }

    private void save() {
        click(AppResources.Id.baselayout_iv_right);
    }

    /** Opens a row's editor, enters the text and saves it. */
    private void edit(int row, Class<?> editor, int field, String value) throws InterruptedException {
        // The row opens an editor activity; the wait uses isInstance because the editor class
        // varies per row.
        click(row);
        until("the editor", () -> editor.isInstance(top()));
        type(field, value);
        save();
    }

    /** Back on the personal data screen, the row shows the saved value. */
    private void shown(int label, String expected) throws InterruptedException {
        until(PersonDateActivity.class);
        waitText(label, expected);
    }

    /** Taps a row, picks the given item of each list its picker shows, submits and waits for the label. */
    private void pick(int row, int label, String expected, int... items) throws InterruptedException {
        click(row);
        // Pickers appear as popup windows, so the content comes from the latest popup the shadow
        // application recorded.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int i = 0;
        // Lists are tried in this fixed order, and each visible one consumes the next entry of
        // items. Income shows options1 and options2, taking 1 then 2; address shows provence_lv
        // and city_lv, taking 1 then 0. The number of items must match the visible lists, or
        // indexing fails.
        for (int list : new int[]{R.id.options1, R.id.options2, R.id.provence_lv, R.id.city_lv}) {
            ListView view = picker.findViewById(list);
            // items[i] is read twice before i++ moves on, so the same value serves as both
            // position and id.
            if (view != null && view.getVisibility() == View.VISIBLE) view.performItemClick(null, items[i], items[i++]);
        }
        picker.findViewById(R.id.btnSubmit).performClick();
        waitText(label, expected);
    }

    @Test
    public void myPageRingCountsFilledFieldsAndOpensPersonalData() throws Exception {
        login("zm10001", "123456");
        tapMineRow(id.goUserPager);
        back();
        assertEquals("小雪", text(id.userName));
        assertEquals("立即开通", text(id.vip_end_time));
        // zm10001 starts at 14. Filling one more field, the QQ number, must raise it to 15.
        assertEquals(14, ring());
        me().put("qq", "12345");
        // Updated in the store and in the session alike, so the screen sees the value whichever
        // source it reads.
        UserSession.getInstance().getUserInfo().setQq("12345");
        tapMineRow(id.goUserPager);
        assertEquals("女", text(id.sex_tv));
        assertEquals("本科", text(id.education_tv));
        assertEquals("北京市 北京市", text(id.address_tv));
        back();
        assertEquals(15, ring());
    }

    @Test
    public void textFieldsAreCheckedSavedAndShown() throws Exception {
        assertTrue(fromMine("zm10001", id.goUserPager) instanceof PersonDateActivity);
        // An empty nickname is refused with a toast and the editor stays open, so the next lines
        // retype into it.
        edit(id.date_nickname_rl, AlterNickNameActivity.class, id.nickname_tv, "");
        assertEquals("昵称不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(id.nickname_tv, "小雪儿");
        save();
        shown(id.nickname_tv, "小雪儿");
        // Changing the nickname sets the stored status to 2; back on the main screen the nickname
        // state label shows the review text.
        assertEquals(2, me().getIntValue("status"));

        edit(id.data_describe_rl, AlterDescribeActivity.class, id.myself_describe, "爱看书");
        shown(id.describe_tv, "爱看书");

        // 12ab is rejected as a QQ number; the digits-only retype is accepted.
        edit(id.data_qq_rl, AlterQQActivity.class, id.edit_tv, "12ab");
        waitToast("请输入正确的QQ号");
        type(id.edit_tv, "1234567");
        ((CheckBox) top().findViewById(id.image_check)).setChecked(false);
        save();
        shown(id.qq_tv, "1234567");

        // wxid_abc is rejected as a WeChat id while a phone number is accepted.
        edit(id.data_wx_rl, AlterWxActivity.class, id.edit_tv, "wxid_abc");
        waitToast("请输入正确的微信号");
        type(id.edit_tv, "13800138000");
        save();
        shown(id.wx_tv, "13800138000");

        // One joined string, so a failure shows every saved field at once.
        assertEquals("小雪儿|爱看书|1234567|2|13800138000", me().getString("nickName") + "|" + me().getString("describe")
                + "|" + me().getString("qq") + "|" + me().getIntValue("qqStatus") + "|" + me().getString("wx"));
        back();
        assertEquals("小雪儿", text(id.userName));
        assertEquals("(审核中)", text(id.nickname_state));
    }

    @Test
    public void everyPickerChoiceIsSavedAndShown() throws Exception {
        // A fresh registration starts with empty fields, so every picker is exercised from its
        // default.
        register();
        tapMineRow(id.goUserPager);
        pick(id.data_age_rl, id.age_tv, "19岁", 1);
        pick(id.data_height_rl, id.height_tv, "155cm", 1);
        pick(id.data_weight_rl, id.weight_tv, "45kg", 1);
        pick(id.data_income_rl, id.income_tv, "2000-3000元", 1, 2);
        pick(id.data_education_rl, id.education_tv, "大专", 1);
        pick(id.data_professional_rl, id.professional_tv, "教师", 1);
        pick(id.data_address_rl, id.address_tv, "天津市 天津市", 1, 0);
        pick(id.data_purpose_rl, id.purpose_tv, "谈恋爱", 1);
        pick(id.data_viewOfLove_rl, id.viewOfLove_tv, "日久生情", 1);
        pick(id.data_firstDo_rl, id.firstDo_tv, "公园", 1);
        pick(id.data_loveAddress_rl, id.loveAddress_tv, "旅行途中", 1);
        JSONObject me = me();
        // Stored values in picker order. For example, address items 1 and 0 are stored as province
        // 12 and city 1201 and shown as 天津市 天津市.
        assertEquals("19 155 45 2000 3000 2 2 12 1201 2 2 2 2", me.getString("age") + " " + me.get("height") + " "
                + me.get("weight") + " " + me.get("wageMin") + " " + me.get("wageMax") + " " + me.get("educationLevel") + " "
                + me.get("profession") + " " + me.get("province") + " " + me.get("city") + " " + me.get("datingPurpose") + " "
                + me.get("indulged") + " " + me.get("meetPlace") + " " + me.get("lovePlace"));
        // Items 3 and 0 put the minimum above the maximum. That choice is refused with a toast, so
        // the label keeps 2000-3000元.
        pick(id.data_income_rl, id.income_tv, "2000-3000元", 3, 0);
        waitToast("最低收入不能高于最高收入");
        back();
        // After these picks the new account's ring reads 13.
        assertEquals(13, ring());
    }

    @Test
    public void partnerConditionsAreSavedAndLoadedAgain() throws Exception {
        assertTrue(fromMine("zm10001", id.person_condition_rl) instanceof ChooseFriendsConditionActivity);
        pick(id.search_line_age_rl, id.age_tv, "22-25岁", 2);
        pick(id.search_line_hight_rl, id.search_hight_tv, "170-175cm", 3);
        pick(id.search_education_bg_rl, id.search_education_bg_tv, "本科", 2);
        pick(id.search_monthly_profit_rl, id.search_monthly_profit_tv, "5000-8000元", 3, 4);
        pick(id.search_region_rl, id.search_region_tv, "河北省 唐山市", 2, 1);
        JSONObject love = me().getJSONObject("loveInfo");
        // Each condition lands in the loveInfo object as text; region items 2 and 1 become
        // province 13 and city 1302.
        assertEquals("22-25 170-175 3 5000-8000 13 1302", love.getString("age") + " " + love.getString("height") + " "
                + love.getString("educationLevel") + " " + love.getString("wage") + " " + love.getString("province") + " "
                + love.getString("city"));
        back();
        // Reopening the screen must load the conditions back from the backend; the wait is on the
        // region label, then the others are read.
        tapMineRow(id.person_condition_rl);
        waitText(id.search_region_tv, "河北省 唐山市");
        assertEquals("22-25岁", text(id.age_tv));
        assertEquals("5000-8000元", text(id.search_monthly_profit_tv));
    }
}
