package braberio.youshon.com.imsocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import braberio.youshon.com.AppHarness;
import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.model.MessageSendFailedEvent;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServerConfig;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.imsocket.service.ImMsgHandleService;
import braberio.youshon.com.imsocket.socket.SocketClient;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's own IM client and services against the IM replacement, from the app's login (ZYApplication.connectIm):
 * chat both ways, offline delivery, heartbeat. */
public class ImSocketTest extends AppHarness {
    private static final long A = 10006, B = 10001, C = 10002;
    private final YSDaoMaster dao = YSDaoMaster.getInstance();
    private final List<String> failed = new ArrayList<>();

    @Test
    public void chatOfflineDeliveryAndHeartbeat() throws Exception {
        try (ImPeer wrong = new ImPeer(im.port(), B, "x", this::until)) {
            assertNotEquals(200, wrong.next().getIntValue("code"));
        }
        login("zm" + A, "123456");
        until("A online", () -> im.online().contains(A));
        ImPeer b = new ImPeer(im.port(), B, "123456", this::until);
        assertEquals(200, b.next().getIntValue("code"));

        // A -> B: B gets it at once with a server time; A's row goes from sending to delivered
        Message hi = send(text(A, B, "你好"));
        JSONObject got = b.next();
        assertEquals(1000, got.getIntValue("type"));
        assertEquals(hi.getMsgId(), got.getJSONObject("object").getString("msgId"));
        assertEquals("你好", got.getJSONObject("object").getString("text"));
        assertNotNull(got.getJSONObject("object").getString("msgTime"));
        until("ack", () -> row(A, B, hi.getMsgId()).getMsgType() == 2);

        // sent while the connection is down: A connects, logs in again, then sends it
        SocketClient.getInstance().disconnect();
        Message down = send(text(A, B, "刚才断线了"));
        assertEquals(down.getMsgId(), b.next().getJSONObject("object").getString("msgId"));

        // a picture: its upload fails, a resend (same id) uploads it to the IM file URL and B gets and fetches it
        File jpg = File.createTempFile("pic", ".jpg");
        Files.write(jpg.toPath(), new byte[]{1, 2, 3, 4});
        Message pic = text(A, B, null);
        pic.setType("5001");
        pic.setUrl(jpg.getPath());
        pic.setFileName(jpg.getName());
        ServerConfig config = ConfigManager.getInstance().getConfig();
        String upload = config.imFileUploadUrl;
        config.imFileUploadUrl = backend.url() + "/nowhere?";
        EventBus.getDefault().register(this);
        send(pic);
        until("upload failure", () -> failed.contains(pic.getMsgId()));
        config.imFileUploadUrl = upload;
        MessageSender.sendMessage(RuntimeEnvironment.getApplication(), pic);
        JSONObject picBody = b.next().getJSONObject("object");
        assertEquals(5001, picBody.getIntValue("type"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, new URL(picBody.getString("url")).openStream().readAllBytes());

        // B -> A: stored in A's database as received, unread count up
        String id = UUID.randomUUID().toString();
        b.send(1000, new JSONObject().fluentPut("fromId", "" + B).fluentPut("toId", "" + A).fluentPut("msgId", id)
                .fluentPut("type", 1001).fluentPut("text", "在吗").fluentPut("tag", 1000).fluentPut("magWay", 1));
        until("B's message", () -> dao.queryMessageIdIsExist(id));
        assertEquals(7, row(A, B, id).getMsgType());
        assertEquals("在吗", row(A, B, id).getText());
        until("B's unread count", () -> dao.queryRecentContactUnreadCount(B) == 1);
        until("B's profile", () -> dao.queryHasUserinfo(B));

        // A -> C while C is offline; C gets it at its next login; A's logout does not reconnect A
        Message later = send(text(A, C, "晚上见"));
        until("ack of the offline message", () -> row(A, C, later.getMsgId()).getMsgType() == 2);
        ImServiceLauncher.startDisconnect();
        until("A gone", () -> im.online().equals(Collections.singletonList(B)));
        imLogin(C);
        until("offline message", () -> dao.queryMessageIdIsExist(later.getMsgId()));
        assertEquals("晚上见", row(C, A, later.getMsgId()).getText());
        until("A's unread count at C", () -> dao.queryRecentContactUnreadCount(A) == 1);
        assertEquals(2, im.online().size());

        // a ping every 2 minutes; after three unanswered ones the client connects and logs in again
        im.answerPings = false;
        int logins = logins();
        for (int i = 0; i < 3; i++) {
            advance(Duration.ofMinutes(2).toMillis());
        }
        assertEquals(logins, logins());
        advance(Duration.ofMinutes(2).toMillis());
        until("reconnect", () -> logins() == logins + 1);
        b.close();
    }

    @Subscribe
    public void onUploadFailed(MessageSendFailedEvent box) {
        failed.add(box.getText());
    }

    /** Another user of the app: logs in over HTTP (the app's session for its requests), then to the IM server. */
    private void imLogin(long user) throws Exception {
        String rsp = new OkHttpClient().newCall(new Request.Builder().url(ConfigManager.getInstance().getServiceUrl(ServiceNames.customerLogin))
                .post(new FormBody.Builder().add("a81", "zm" + user).add("a56", "123456").build()).build()).execute().body().string();
        SessionManager.getInstance().setSession(JSON.parseObject(rsp).getJSONObject("body").getString("b101"));
        int logins = logins();
        dao.initDao(RuntimeEnvironment.getApplication(), "" + user);
        ImServiceLauncher.startConnect(ConfigManager.getInstance().getImHost(), im.port(), user, "123456", 1918);
        until("login of " + user, () -> logins() == logins + 1);
    }

    /** Login results the app got (ImMsgHandleService, cbtkey 2, logincbkey 1). */
    private int logins() {
        int n = 0;
        for (Intent i : services.started) {
            if (i.getComponent().getClassName().equals(ImMsgHandleService.class.getName())
                    && i.getIntExtra("cbtkey", 0) == 2 && i.getIntExtra("logincbkey", 0) == 1) n++;
        }
        return n;
    }

    private static Message text(long from, long to, String text) {
        Message m = new Message();
        m.setMsgId(UUID.randomUUID().toString());
        m.setFromId(from);
        m.setToId(to);
        m.setType("1001");
        m.setText(text);
        m.setMsgTime("" + System.currentTimeMillis());
        m.setMsgType(1);
        m.setTag(1000);
        m.setMagWay(1);
        return m;
    }

    private Message send(Message m) throws InterruptedException {
        MessageSender.sendMessage(RuntimeEnvironment.getApplication(), m);
        until("stored " + m.getMsgId(), () -> dao.queryMessageIdIsExist(m.getMsgId()));
        return m;
    }

    private Message row(long me, long other, String msgId) {
        for (Message m : dao.queryChatMessageByLimit(50, 0, me, other)) {
            if (m.getMsgId().equals(msgId)) return m;
        }
        throw new AssertionError("no row " + msgId);
    }
}
