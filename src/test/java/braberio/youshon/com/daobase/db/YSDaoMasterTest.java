/*
 * Checks the per-user local database on a plain Application, with each test opening user "1"'s
 * database first and closing it after. Helpers build messages and simulate a received message with
 * its recent-contact row. The tests cover paging of chat history, unread counts, deletions, say-hi
 * times and switching databases between users.
 */
package braberio.youshon.com.daobase.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.entity.RecentChatEntity;

/** The local database rules the chat, inbox, say-hi and order jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YSDaoMasterTest {
    /**
     * One shared singleton serves every test; initDao before each test is what gives it a
     * database.
     */
    private final YSDaoMaster dao = YSDaoMaster.getInstance();

    @Before
    public void open() {
        dao.initDao(RuntimeEnvironment.getApplication(), "1");
    }

    @After
    public void close() {
        dao.closeDao();
    }

    private static Message message(String id, long from, long to, long time) {
        Message m = new Message();
        m.setMsgId(id);
        m.setFromId(from);
        m.setToId(to);
        m.setType("1001");
        m.setText("t" + id);
        m.setMsgTime(String.valueOf(time));
        return m;
    }

    /**
     * The stored unread count plus one is written back, so two receipts from the same peer give 2.
     */
    private void receive(String id, long from, long time) {
        dao.insertOrReplace(message(id, from, 1, time));
        RecentContact c = new RecentContact();
        c.setUserId(from);
        c.setMsgId(id);
        c.setText("t" + id);
        c.setMsgTime(String.valueOf(time));
        c.setUnreadcount(dao.queryRecentContactUnreadCount(from) + 1);
        dao.insertOrReplace(c);
    }

    @Test
    public void chatHistoryIsNewestFirstInPagesWithOnlyThatPeer() {
        // Even i are sent 1→2 and odd i 2→1, with times 995 to 1014. If the stored time strings
        // were sorted as text, "999" (m4) would come before "1014" (m19), so expecting m19 first
        // checks that ordering is numeric.
        for (int i = 0; i < 20; i++) {
            dao.insertOrReplace(i % 2 == 0 ? message("m" + i, 1, 2, 995 + i) : message("m" + i, 2, 1, 995 + i));
        }
        // This message is the newest of all but comes from peer 3, so it must not appear in the
        // 1↔2 history.
        dao.insertOrReplace(message("other", 3, 1, 5000));
        // Page 0 with size 15 holds m19 down to m5, page 1 the remaining m4 to m0, and page 2 is
        // empty.
        ArrayList<Message> page0 = dao.queryChatMessageByLimit(15, 0, 1, 2);
        assertEquals(15, page0.size());
        assertEquals("m19", page0.get(0).getMsgId());
        assertEquals("m5", page0.get(14).getMsgId());
        ArrayList<Message> page1 = dao.queryChatMessageByLimit(15, 1, 1, 2);
        assertEquals(5, page1.size());
        assertEquals("m0", page1.get(4).getMsgId());
        assertEquals(0, dao.queryChatMessageByLimit(15, 2, 1, 2).size());
        // Only the ten even messages come from user 1. The one from user 3 is not counted.
        assertEquals(10, dao.querySendMsgCount("1"));
    }

    @Test
    public void recentContactCountsUnreadAndClears() {
        // The user, Yue and friend rows stored for peer 2 feed the name, vip and friend-type
        // fields joined into its recent-chat entry below.
        UserInfo peer = new UserInfo();
        peer.setUserId(2L);
        dao.insertOrReplace(peer);
        dao.insertOrReplaceUserInfoFromYue(new Object[]{7L, 1, 2, 30, 40, 25, 1, 0, "Ann", 9000, 5000, 2L, 3, 165, "http://a/p.jpg", 1, 2, 1200.0, 2L});
        dao.insertOrReplace(new FriendInfo(2, 2));
        receive("a", 2, 100);
        receive("b", 2, 300);
        receive("c", 3, 200);
        // Peer 2 sent two messages and peer 3 one, so the total is 2 + 1 = 3.
        assertEquals(2, dao.queryRecentContactUnreadCount(2));
        assertEquals(3, dao.queryTotalUnread());

        // Peer 2 comes first because its latest time, 300, beats peer 3's 200. Its text "tb" comes
        // from the latest receipt.
        ArrayList<RecentChatEntity> chats = dao.queryRecentChatByLimit(15, 0);
        assertEquals(2, chats.size());
        RecentChatEntity first = chats.get(0);
        assertEquals(2, first.getUserId());
        assertEquals("tb", first.getText());
        assertEquals("1001", first.getType());
        assertEquals(2, first.getUnreadcount());
        assertEquals("Ann", first.getNickName());
        assertEquals(1, first.getVip());
        assertEquals(2, first.getFtype());
        // With page size 1, page 1 is the second contact.
        assertEquals(1, dao.queryRecentChatByLimit(1, 1).size());
        assertEquals("Ann", dao.queryUserNickNameAndAvatarUrl(2)[0]);

        // Clearing peer 2 leaves only peer 3's single unread message in the total.
        dao.cleanRecentUnReadNumber(2);
        assertEquals(0, dao.queryRecentChatByUserId(2).getUnreadcount());
        assertEquals(1, dao.queryTotalUnread());
    }

    @Test
    public void deletingRecentChatRemovesItsMessagesOnly() {
        receive("a", 2, 100);
        dao.insertOrReplace(message("b", 1, 2, 200));
        receive("c", 3, 300);
        // Both directions with peer 2 go: the received "a" and the sent "b". Peer 3's "c" and its
        // unread count stay.
        dao.delRecentChatByUserId(2);
        dao.delChatMessageByUserId("2", "1");
        assertNull(dao.queryRecentChatByUserId(2));
        assertEquals(0, dao.queryChatMessageByLimit(15, 0, 1, 2).size());
        assertTrue(dao.queryMessageIdIsExist("c"));
        assertEquals(1, dao.queryTotalUnread());
    }

    @Test
    public void sayHiTimeIsStoredPerUser() {
        long before = System.currentTimeMillis();
        // Id 0 in the array is not stored, as the null for "0" shows, so only users 5 and 6 count.
        dao.updateUserInfoLastSayHiTime(new long[]{5, 0});
        dao.updateUserInfoLastSayHiTime(6L);
        assertTrue(dao.queryLastSayHiByUserId("5").getLastSayhiTime() >= before);
        assertNull(dao.queryLastSayHiByUserId("0"));
        assertEquals(2, dao.queryLastSayHi().size());
    }

    @Test
    public void eachUserHasOwnDatabase() {
        UserInfo me = new UserInfo();
        me.setUserId(1L);
        me.setNickName("me");
        me.setHeight(170f);
        dao.insertOrReplace(me);
        WXOrderInfoEntity order = new WXOrderInfoEntity();
        order.setOutTradeNo("o1");
        dao.insertOrReplace(order);

        // Switching to user "2" opens a separate database, so user 1's row and order are absent
        // there. Switching back finds them again.
        dao.initDao(RuntimeEnvironment.getApplication(), "2");
        assertNull(dao.queryUserDetailInfo("1"));
        assertEquals(0, dao.queryUserOrders(2).size());

        dao.initDao(RuntimeEnvironment.getApplication(), "1");
        // The height was stored as the float 170f and is read back as the Integer 170.
        assertEquals(Integer.valueOf(170), dao.queryUserDetailInfo("1").getHeight());
        assertEquals("o1", dao.queryUserOrders(1).get(0).getOutTradeNo());
        dao.delWXOrderInfoByUserId(1, "o1");
        assertEquals(0, dao.queryUserOrders(1).size());

        // After closeDao, the insert leaves nothing behind, and the queries answer null and 0
        // instead of failing.
        dao.closeDao();
        dao.insertOrReplace(me);
        assertNull(dao.queryUserDetailInfo("1"));
        assertEquals(0, dao.queryTotalUnread());
    }
}
