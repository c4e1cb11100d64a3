/*
 * Drives the chat screens end to end: each test connects ImPeer sockets as other users, logs the
 * app in through the harness and switches the main screen's tabs. It then checks list rows, the
 * tab badge, the banner dialog, the local database and what the peers and the backend replacement
 * received. Helpers build message bodies, pick chat frames out of a peer's queue and read text
 * from rows of the topmost activity. A MediaRecorder shadow writes fixed bytes when recording
 * stops, and an EventBus subscriber records the path of a fetched voice file.
 */
package braberio.youshon.com.inbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import braberio.youshon.com.AppHarness;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.daobase.db.entity.VoiceMsgDownEvent;
import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.photo.PhotoActivity;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServerConfig;
import braberio.youshon.com.framework.view.ChatMessageToast;
import braberio.youshon.com.imsocket.GreetingHelper;
import braberio.youshon.com.imsocket.ImPeer;
import braberio.youshon.com.inbox.ui.ChatActivity;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.zhiyue.ui.activity.MainActivity;

/** The chat jobs from the main screen: the app's user is 子轩 (10006, a man, not VIP), the peer 小雪 (10001) on a socket. */
@Config(shadows = ChatJobsTest.Recorder.class)
public class ChatJobsTest extends AppHarness {
    /**
     * User ids known to the IM and backend replacements; ME is the app's user in most tests, but
     * the voice test logs the app in as XUE while a peer speaks as ME.
     */
    static final long ME = 10006, XUE = 10001, AN = 10003;
    /**
     * Ids of the inbox list and the open chat list, passed to text to say which list to read from.
     */
    static final int INBOX = AppResource.Id.inbox_recyclerview, CHAT = AppResource.Id.chat_body_recycleview;
    /**
     * Written on the main looper by onVoiceFetched; the voice test waits until it equals the
     * expected local file path.
     */
    String fetched;

    /** Offline and live text, the unread counts, text with emoji, the unlock panel (guard), the banner. */
    @Test
    public void offlineTextInInboxWithUnreadCountThenLiveInOpenChatAndTheUnlockPanelAfterOneMessage() throws Exception {
        // The peer connects and speaks before the app logs in, so this first message reaches the
        // app as an offline one at login.
        ImPeer xue = peer(XUE);
        say(xue, "你好");
        MainActivity main = (MainActivity) login("zm10006", "123456");
        main.tabHost.setCurrentTab("/inbox");
        // Row 0 is the newest conversation; text returns null while the list or row isn't laid out
        // yet, so the check keeps failing instead of throwing until the row shows.
        until("the offline message in the inbox", () -> "1".equals(text(INBOX, 0, AppResource.Id.irc_unread_tv))
                && "小雪".equals(text(INBOX, 0, AppResource.Id.irc_nickname_tv)));
        assertEquals("你好", text(INBOX, 0, AppResource.Id.irc_message_tv));
        // The badge is the msg_count view inside the third tab (index 2) of the TabHost's widget.
        TextView badge = (TextView) ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2)
                .findViewById(AppResources.Id.msg_count);
        assertEquals("1", badge.getText().toString());

        row(0).findViewById(AppResource.Id.isr_container).performClick();
        ChatActivity chat = until(ChatActivity.class);
        say(xue, "在吗");
        until("the live message in the open chat", () -> "在吗".equals(text(CHAT, 0, AppResource.Id.ichatr_text_tv)));
        // The chat list puts the newest message at position 0, so the earlier offline message sits
        // at position 1.
        assertEquals("你好", text(CHAT, 1, AppResource.Id.ichatr_text_tv));
        // With only incoming messages the unlock panel stays hidden; it shows only after the user
        // has sent a message, as checked after the send below.
        assertEquals(View.INVISIBLE, chat.inputView.luckLayout.getVisibility());

        // Opens the emoji panel; tapping the first cell of its grid inserts that emoji at the
        // cursor.
        click(AppResource.Id.vci_enjoy_iv);
        RecyclerView emoji = (RecyclerView) chat.findViewById(AppResource.Id.grid_emoji_page);
        emoji.findViewHolderForAdapterPosition(0).itemView.findViewById(AppResource.Id.iv_emojj).performClick();
        chat.inputView.inputEdit.append("你好呀");
        assertEquals(View.VISIBLE, chat.inputView.sendText.getVisibility());
        click(AppResource.Id.vci_send_tv);
        // The peer gets the emoji as its Unicode character followed by the typed text, while the
        // sent row renders it as exactly one ImageSpan.
        assertEquals("\uD83D\uDE00你好呀", received(xue).getString("text"));
        CharSequence sent = ((TextView) chat.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(AppResource.Id.ichats_text_tv)).getText();
        assertEquals(1, ((Spanned) sent).getSpans(0, sent.length(), ImageSpan.class).length);
        chat.inputView.inputEdit.setText("再见吧");
        // The selection from 3 to 1 covers the last two characters; the emoji tap replaces that
        // range, leaving the first character followed by the emoji.
        Selection.setSelection(chat.inputView.inputEdit.getText(), 3, 1);
        emoji.findViewHolderForAdapterPosition(0).itemView.findViewById(AppResource.Id.iv_emojj).performClick();
        assertEquals("再\uD83D\uDE00", chat.inputView.inputEdit.getText().toString());
        chat.inputView.inputEdit.setText("");
        // The send-status view of the newest sent row disappears once the server acknowledges the
        // message.
        until("the delivery ack", () -> chat.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(AppResource.Id.msgsv_send_status_ll).getVisibility() == View.GONE);
        // Visible now because a message has been sent; tapping it starts an activity whose class
        // name ends with OpenVipActivity.
        assertEquals(View.VISIBLE, chat.inputView.luckLayout.getVisibility());
        chat.inputView.luckLayout.performClick();
        assertTrue(shadowOf(chat.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("OpenVipActivity"));

        back();
        until(MainActivity.class);
        // Reading the chat and going back clears both the row's unread count and the tab badge.
        until("unread cleared", () -> row(0).findViewById(AppResource.Id.irc_unread_tv).getVisibility() == View.GONE
                && badge.getVisibility() == View.GONE);
        // On another tab, a new message shows a ChatMessageToast banner; tapping its inner layout
        // opens that conversation.
        main.tabHost.setCurrentTab("/homeyue");
        say(xue, "晚安");
        until("the banner", () -> banner() != null
                && "晚安".equals(((TextView) banner().findViewById(AppResource.Id.mts_msg_tv)).getText().toString()));
        banner().findViewById(AppResource.Id.mts_in_ll).performClick();
        until(ChatActivity.class);
        until("the banner's chat", () -> "晚安".equals(text(CHAT, 0, AppResource.Id.ichatr_text_tv)));
        xue.close();
    }

    /** History pages, voice both ways (a woman chats freely), a picture and its resend. */
    @Test
    public void voiceBothWaysAndAPicture() throws Exception {
        // The app logs in as XUE here, so the peer speaks as ME and all 16 messages are waiting
        // offline when the app logs in.
        ImPeer xuan = peer(ME);
        for (int i = 1; i <= 16; i++) xuan.send(1000, body(ME, XUE, 1001).fluentPut("text", "你好" + i));
        MainActivity main = (MainActivity) login("zm10001", "123456");
        main.tabHost.setCurrentTab("/inbox");
        until("the chat in the inbox", () -> "你好16".equals(text(INBOX, 0, AppResource.Id.irc_message_tv)));
        row(0).findViewById(AppResource.Id.isr_container).performClick();
        ChatActivity chat = until(ChatActivity.class);
        // The chat opens with a page of 15 rows; scrolling up past the top loads the one older
        // message, making 16 in all.
        until("the first page", () -> chat.recyclerView.getAdapter().getItemCount() == 15);
        chat.recyclerView.scrollBy(0, -5000);
        until("the older page", () -> chat.recyclerView.getAdapter().getItemCount() == 16);
        chat.recyclerView.scrollToPosition(0);

        // his voice while the chat is open: fetched ahead, played from the downloaded file, marked read
        JSONObject voice = body(ME, XUE, 5003).fluentPut("url", backend.store().saveFile(new byte[]{7, 7}, ".mp3")).fluentPut("timeLength", 3);
        // The expected download path is "ys_voice_" plus the message id plus ".mp3" in the
        // external voice folder; registering 3000 ms of media for that path lets the shadow player
        // play it through.
        File local = new File(chat.getExternalFilesDir("voice"), "ys_voice_" + voice.getString("msgId") + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // Keeps the player the app creates so its data source and final state can be checked.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        EventBus.getDefault().register(this);
        xuan.send(1000, voice);
        // fetched is set only when the main looper runs the posted update, so this waits for both
        // the download event and its handling.
        until("the voice fetched", () -> local.getPath().equals(fetched));
        View row = chat.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the 3-second length as "3" followed by a space and a double quote, plus a
        // red dot for an unheard voice.
        assertEquals("3 \"", ((TextView) row.findViewById(AppResource.Id.msgsv_s_tv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(AppResource.Id.msgsv_red_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(AppResource.Id.msgsv_send_status_ll).getVisibility());
        assertEquals(View.GONE, row.findViewById(AppResource.Id.msgsv_send_fail_ll).getVisibility());
        // Tapping the body starts playback; advancing 3000 ms reaches the registered duration, so
        // the player completes, the row is marked read in the database and its red dot goes away.
        row.findViewById(AppResource.Id.ichatr_msgbody_rl).performClick();
        advance(3000);
        assertEquals(DataSource.toDataSource(local.getPath()), shadowOf(player[0]).getDataSource());
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player[0]).getState());
        assertEquals(1, YSDaoMaster.getInstance().queryChatMessageByLimit(1, 0, XUE, ME).get(0).getIsRead());
        assertEquals(View.GONE, chat.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(AppResource.Id.msgsv_red_view).getVisibility());

        // her voice: held, recorded (the device writes the file), released, uploaded, sent
        click(AppResource.Id.vci_voice_iv);
        // A long press starts recording; about 1.1 s of real time held reaches the peer as a
        // timeLength of 1, and the ACTION_UP touch ends recording.
        chat.inputView.pressVoiceText.performLongClick();
        Thread.sleep(1100);
        chat.inputView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        JSONObject got = received(xuan);
        assertEquals(5003, got.getIntValue("type"));
        assertEquals(1, got.getIntValue("timeLength"));
        // The downloaded upload must match exactly the bytes the Recorder shadow wrote on stop.
        assertArrayEquals(Recorder.SOUND, new URL(got.getString("url")).openStream().readAllBytes());

        // a picture from the album through the photo picker
        File picked = new File(chat.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 30x20 PNG for the picker to return; its height of 20 is checked on the uploaded
            // copy.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ServerConfig config = ConfigManager.getInstance().getConfig();
        String upload = config.imFileUploadUrl;
        // Pointing uploads at a path the backend doesn't serve makes the first upload fail; the
        // saved URL is put back before the resend.
        config.imFileUploadUrl = backend.url() + "/nowhere?";
        click(AppResource.Id.vci_photo_iv);
        Activity photo = until(PhotoActivity.class);
        click(AppResources.Id.photo_slecet_photo_btn);
        // Delivers a result for the activity the photo screen started, carrying the PNG's file
        // URI.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        until("the failed upload", () -> chat.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(AppResource.Id.msgsv_send_fail_ll).getVisibility() == View.VISIBLE);
        config.imFileUploadUrl = upload;
        // Tapping the status view of the failed row resends the picture, now through the restored
        // upload URL.
        chat.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(AppResource.Id.ichats_status_msv).performClick();
        got = received(xuan);
        assertEquals(5001, got.getIntValue("type"));
        assertEquals(20, BitmapFactory.decodeStream(new URL(got.getString("url")).openStream()).getHeight());
        xuan.close();
    }

    /** Recent chats on the tab's second visit: swipe delete, edit mode delete. */
    @Test
    public void recentChatsDeletedBySwipeAndInEditMode() throws Exception {
        // Each user sends one text and closes after a type 1008 frame comes back, so both messages
        // wait offline for ME.
        for (long from : new long[]{XUE, AN}) {
            try (ImPeer p = peer(from)) {
                p.send(1000, body(from, ME, 1001).fluentPut("text", "hi " + from));
                received(p, 1008);
            }
        }
        MainActivity main = (MainActivity) login("zm10006", "123456");
        main.tabHost.setCurrentTab("/inbox");
        // Text in row 1 means both conversations are listed.
        until("both chats", () -> text(INBOX, 1, AppResource.Id.irc_message_tv) != null);
        main.tabHost.setCurrentTab("/homeyue");
        run();
        main.tabHost.setCurrentTab("/inbox");
        until("both chats again", () -> text(INBOX, 1, AppResource.Id.irc_message_tv) != null);
        // The order of the two rows isn't fixed, so XUE's row is found by its text.
        int xue = "hi 10001".equals(text(INBOX, 0, AppResource.Id.irc_message_tv)) ? 0 : 1;

        // Deleting XUE's row removes its messages from the database, leaves the unread total at
        // the one from AN, and leads to an f_106_12_3 request carrying a25=10001.
        row(xue).findViewById(AppResource.Id.isr_del_tv).performClick();
        run();
        assertEquals("hi 10003", text(INBOX, 0, AppResource.Id.irc_message_tv));
        assertTrue(YSDaoMaster.getInstance().queryChatMessageByLimit(15, 0, ME, XUE).isEmpty());
        assertEquals(1, YSDaoMaster.getInstance().queryTotalUnread());
        until("the friend removed at the server", () -> sent("f_106_12_3").toString().contains("a25=10001"));

        // The title bar's right icon enters edit mode, where tapping a row selects it and the
        // right text button deletes it; with AN's chat gone the empty-inbox view shows and the
        // unread total is 0.
        click(AppResource.Id.baselayout_iv_right);
        row(0).findViewById(AppResource.Id.isr_container).performClick();
        click(AppResource.Id.baselayout_tv_right_yunqi);
        assertEquals(View.VISIBLE, top().findViewById(AppResource.Id.inbox_nomsg_ll).getVisibility());
        assertTrue(YSDaoMaster.getInstance().queryChatMessageByLimit(15, 0, ME, AN).isEmpty());
        assertEquals(0, YSDaoMaster.getInstance().queryTotalUnread());
    }

    @Test
    public void greetingReachesThePeerWithoutARowOfItsOwn() throws Exception {
        ImPeer xue = peer(XUE);
        Activity main = login("zm10006", "123456");
        // The greeting texts must be cached and the app online at the IM server before
        // sendGreeting is called.
        until("the greetings", () -> !TextUtils.isEmpty(SharedPrefs.getString("sy_say_hi_key_0")));
        until("IM online", () -> im.online().contains(ME));
        GreetingHelper.sendGreeting(main, XUE);
        // The greeting arrives as a chat frame whose text is one of the 20 cached greetings, with
        // tag 1001 and magWay 2, yet no chat row is stored for it.
        JSONObject hi = received(xue, 1000).getJSONObject("object");
        List<String> cached = new ArrayList<>();
        for (int i = 0; i < 20; i++) cached.add(SharedPrefs.getString("sy_say_hi_key_" + i));
        assertTrue(cached.contains(hi.getString("text")));
        assertEquals(1001, hi.getIntValue("tag"));
        assertEquals(2, hi.getIntValue("magWay"));
        assertTrue(YSDaoMaster.getInstance().queryChatMessageByLimit(15, 0, ME, XUE).isEmpty());
        xue.close();
    }

    /** Robots for a man who is not VIP. */
    @Test
    public void robotsOnlyForAManWhoIsNotVip() throws Exception {
        login("zm10006", "123456");
        // Right after login, robot 10092 is recorded for ME in the backend store; 180 000 ms of
        // advanced time later, 10090 is too.
        until("a common robot handed out", () -> robotsUsed(ME).contains("10092"));
        advance(180_000);
        until("a robot of the other sex handed out", () -> robotsUsed(ME).contains("10090"));
    }

    /** The guards: a VIP man gets no robots and no unlock panel. */
    @Test
    public void vipManGetsNoRobotsAndChatsFreely() throws Exception {
        // Marks user 10007 as VIP in the backend store before login.
        backend.store().user(10007).put("vip", 1);
        ImPeer xue = peer(XUE);
        Activity main = login("zm10007", "123456");
        // Two seconds of real time and then 180 000 ms of advanced time cover both the hand-out
        // right after login and the delayed one seen in the non-VIP test; neither must occur.
        long end = System.currentTimeMillis() + 2000;
        until("a while", () -> System.currentTimeMillis() > end);
        advance(180_000);
        assertTrue(sent("f_136_10_1").isEmpty() && robotsUsed(10007).equals("null"));

        ChatActivity.startChat(main, "小雪", "", XUE);
        ChatActivity chat = until(ChatActivity.class);
        // Two sends, where one already shows the unlock panel for a man without VIP; for this user
        // it stays invisible.
        for (String text : new String[]{"你好", "在吗"}) {
            type(AppResource.Id.vci_input_et, text);
            click(AppResource.Id.vci_send_tv);
            assertEquals(text, received(xue).getString("text"));
        }
        assertEquals(View.INVISIBLE, chat.inputView.luckLayout.getVisibility());
        xue.close();
    }

    /**
     * String.valueOf gives the text "null" when the store has no robotsUsed entry for the user,
     * which the VIP test compares against.
     */
    String robotsUsed(long user) {
        return String.valueOf(backend.store().user(user).get("robotsUsed"));
    }

    /** Runs on the UI thread after the open chat has taken the same event. */
    @Subscribe
    public void onVoiceFetched(VoiceMsgDownEvent event) {
        new Handler(Looper.getMainLooper()).post(() -> fetched = event.voicePath);
    }

    /** A device's recorder: the sound is in the output file once recording stops. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /**
         * Written into the recorder's output file on stop and compared with the bytes the peer
         * later downloads.
         */
        static final byte[] SOUND = {1, 2, 3};

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                // The write follows super.stop, and an IOException is wrapped because the
                // overridden stop declares no checked exceptions.
                Files.write(new File(getOutputPath()).toPath(), SOUND);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    ImPeer peer(long user) throws Exception {
        // Logs the user in with the shared password and fails the test unless the first frame
        // reports code 200.
        ImPeer p = new ImPeer(im.port(), user, "123456", this::until);
        assertEquals(200, p.next().getIntValue("code"));
        return p;
    }

    static void say(ImPeer from, String text) throws IOException {
        // Always sends from XUE to ME, whichever peer it is given, so it only fits a peer logged
        // in as XUE.
        from.send(1000, body(XUE, ME, 1001).fluentPut("text", text));
    }

    static JSONObject body(long from, long to, int type) {
        // Each call gets a fresh random msgId; tag 1000 and magWay 1 are the values used for every
        // chat body here, unlike the greeting's 1001 and 2.
        return new JSONObject().fluentPut("fromId", "" + from).fluentPut("toId", "" + to).fluentPut("type", type)
                .fluentPut("msgId", UUID.randomUUID().toString()).fluentPut("tag", 1000).fluentPut("magWay", 1);
    }

    /** The next chat message the peer gets (acks skipped). */
    static JSONObject received(ImPeer peer) throws InterruptedException {
        return received(peer, 1000).getJSONObject("object");
    }

    static JSONObject received(ImPeer peer, int type) throws InterruptedException {
        for (JSONObject f; ; ) {
            // Takes frames one by one through next and drops each one of another type until one
            // matches; only the Wait loop limits how long this runs.
            if ((f = peer.next()).getIntValue("type") == type) return f;
        }
    }

    static Dialog banner() {
        Dialog found = null;
        // The last showing ChatMessageToast in the shown-dialog list wins, and the result is null
        // when none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ChatMessageToast && d.isShowing()) found = d;
        return found;
    }

    View row(int position) {
        // Expects the top activity to have the inbox list and the row to be laid out; otherwise
        // this throws.
        return ((RecyclerView) top().findViewById(AppResource.Id.inbox_recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in a row of the inbox list or the chat on top, or null. */
    String text(int list, int position, int id) {
        RecyclerView rows = (RecyclerView) top().findViewById(list);
        // Each step turns a missing list, holder or view into null, so until conditions can poll
        // this before the screen is ready.
        RecyclerView.ViewHolder holder = rows == null ? null : rows.findViewHolderForAdapterPosition(position);
        TextView text = holder == null ? null : (TextView) holder.itemView.findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
