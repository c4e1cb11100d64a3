/*
 * Covers another user's page and the lists it feeds, sometimes switching users within a single
 * test. openPage starts the page directly, then waits until the nickname label shows the expected
 * name, so later reads see loaded data. The first test follows and views 10003 as the non-VIP
 * zm10001, logs out, logs in as zm10003 and finds that follow and visit in the likers and visitors
 * screens. The others check what a VIP sees and a greeting limited to once a day followed by chat.
 */
package braberio.youshon.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.inbox.ui.ChatActivity;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.mine.MineResources.id;
import braberio.youshon.com.mine.ui.activity.OpenVipActivity;
import braberio.youshon.com.mine.ui.activity.PersonDateActivity;
import braberio.youshon.com.mine.ui.activity.PersonFocusActivity;
import braberio.youshon.com.mine.ui.activity.SettingActivity;
import braberio.youshon.com.mine.ui.activity.UserPagerActivity;
import braberio.youshon.com.mine.ui.activity.VisitorNotVipActivity;

/** Another user's page, follow, say hi, chat, who likes me, visitors. */
public class OtherUserJobsTest extends MineTabHarness {
    /**
     * Label that each contact field and the gallery notice show to the non-VIP viewer in the first
     * test.
     */
    private static final String LOCKED = "开通会员可见";

    private UserPagerActivity openPage(String userId, String nick) throws InterruptedException {
        // The empty third argument is passed as shown; this opens a profile by its numeric user id
        // string.
        UserPagerActivity.start(top(), userId, "");
        run();
        until(UserPagerActivity.class);
        waitText(id.user_name, nick);
        return (UserPagerActivity) top();
    }

    @Test
    public void followAndVisitReachTheOtherUsersLists() throws Exception {
        login("zm10001", "123456");
        UserPagerActivity page = openPage("10003", "安琪");
        // Five fields, each expected to hold the same locked label for a non-VIP.
        for (int locked : new int[]{id.qq_tv, id.wx_tv, id.phone_tv, id.online_time_tv, id.user_page_gallery_tv}) {
            assertEquals(LOCKED, text(locked));
        }
        click(id.love);
        // Following changes the button label and raises the followed user's follower count to 1.
        waitText(id.love, "已关注");
        assertEquals("1", text(id.user_love_tv));
        // For a non-VIP the gallery entry leads to the membership screen, not to photos.
        click(id.user_page_gallery_view);
        until(OpenVipActivity.class);
        back();
        // Two backs leave the membership screen and the profile page, returning to the main
        // screen.
        back();

        assertTrue(tapMineRow(id.person_setting_rl) instanceof SettingActivity);
        click(id.exit_rl_btn);
        // Taps textView2 on the logout prompt; the login screen must then appear.
        dialogButton(com.yue.zhimo.R.id.textView2);
        until("the login screen", () -> top().findViewById(LoginResources.Ids.account_input_et) != null);
        type(LoginResources.Ids.account_input_et, "zm10003");
        type(LoginResources.Ids.password_input_et, "123456");
        click(LoginResources.Ids.done_ll);

        // The one liker is shown as 小雪, the nickname zm10001 has on its own mine tab, so the
        // follow from the first half has arrived.
        PersonFocusActivity likers = (PersonFocusActivity) tapMineRow(id.person_love_me_rl);
        until("who likes me", () -> likers.focusList.getChildCount() == 1);
        RecyclerView.ViewHolder row = likers.focusList.findViewHolderForAdapterPosition(0);
        assertEquals("小雪", ((android.widget.TextView) row.itemView.findViewById(id.textView25)).getText().toString());
        back();
        // A non-VIP gets VisitorNotVipActivity, which still shows the count of 1 from the visit
        // above.
        assertTrue(tapMineRow(id.person_visitors_rl) instanceof VisitorNotVipActivity);
        waitText(id.focusI_visitor_count, "1");
        click(id.focusI_openVip);
        until(OpenVipActivity.class);
    }

    /** On a phone's screen the page scrolls to its bottom, which opens the personal data. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void vipSeesContactsAndEmptyVisitorList() throws Exception {
        login("zm10002", "123456");
        assertTrue(UserSession.getInstance().isVip());
        openPage("10003", "安琪");
        assertEquals(View.GONE, top().findViewById(id.user_page_gallery_view).getVisibility());
        // Scrolling far past the content stops at its bottom; advancing the clock lets the page
        // react and reveal the personal data block.
        top().findViewById(id.mScrollView).scrollTo(0, 10000);
        advance(1000);
        assertEquals(View.VISIBLE, top().findViewById(id.person_data_ll).getVisibility());
        assertEquals("22岁", text(id.age_tv));
        // A VIP sees the field's real value here instead of the locked label.
        assertEquals("保密", text(id.qq_tv));
        back();
        // For a VIP, visitors open the PersonFocusActivity list, empty for this user, and its
        // empty-state text links to the personal data screen.
        assertTrue(tapMineRow(id.person_visitors_rl) instanceof PersonFocusActivity);
        waitText(id.focus_default_tv, "还没有人看过你，快去完善资料吧");
        click(id.focus_default_tv);
        until(PersonDateActivity.class);
    }

    @Test
    public void sayHiOnceADayThenChat() throws Exception {
        login("zm10001", "123456");
        until("IM online", () -> im.online().contains(10001L));
        openPage("10004", "梦瑶");
        click(id.hello);
        waitToast("打招呼成功");
        // The greeting must reach 10004's stored messages before the second tap, which the same
        // day is refused with a toast.
        until("greeting stored", () -> !backend.store().messages(10004).isEmpty());
        click(id.hello);
        waitToast("今天您已经打过招呼啦!");
        click(id.send_msg);
        ChatActivity chat = until(ChatActivity.class);
        // The chat is opened with 10004 as its chat id.
        assertEquals("10004", UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.CHAT_ID, chat.getIntent()));
    }
}
