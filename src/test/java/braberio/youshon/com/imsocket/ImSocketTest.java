package braberio.youshon.com.imsocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Pattern;

import braberio.youshon.com.ServiceRunner;
import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.model.TextBox;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServerConfig;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.imsocket.service.ImMsgHandleService;
import braberio.youshon.com.imsocket.socket.SocketClient;
import braberio.youshon.com.util.prefs.SharedPrefs;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.BackendServer;
import stubserver.ImServer;

/** The app's own IM client and services against the IM replacement: chat both ways, offline delivery, heartbeat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImSocketTest.App.class)
public class ImSocketTest {
    private static final long A = 10006, B = 10001, C = 10002;
    private final ServiceRunner services = new ServiceRunner();
    private final YSDaoMaster dao = YSDaoMaster.getInstance();
    private BackendServer backend;
    private ImServer im;
    private final List<String> failed = new ArrayList<>();

    /** ZYApplication's IM hooks (ZYApplication is not in the build yet). */
    public static class App extends YouShonApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            SharedPrefs.init(this);
            SessionManager.getInstance();
        }

        public void connectIm(String userId, String password) {
        }

        public void disconnectIm() {
        }

        public void sendTextMessage(String text, String toId, String msgId, int tag, int magWay) {
            ImServiceLauncher.sendTextMessage(text, toId, msgId, tag, magWay);
        }

        public void sendFileMessage(String url, String fileName, long length, String toId, String msgId, int tag, int magWay) {
            ImServiceLauncher.sendFileMessage(url, fileName, length, toId, msgId, tag, magWay);
        }

        public void sendVoiceMessage(String url, String fileName, long length, long time, String toId, String msgId, int tag, int magWay) {
            ImServiceLauncher.sendVoiceMessage(url, fileName, length, time, toId, msgId, tag, magWay);
        }

        public void stopRobot() {
        }
    }

    @Before
    public void start() throws IOException {
        backend = BackendServer.start(0);
        im = ImServer.start(backend, 0);
        ServerConfig c = ConfigManager.getInstance().getConfig();
        c.authorUrl = c.busUrl = c.h5Url = c.fileUrl = c.collectUrl = c.upgradeUrl = c.payUrl = c.admscUrl = backend.url();
        c.imHost = "127.0.0.1";
        c.imFileUploadUrl = backend.url() + "/im-file-msc/upload.service?";
    }

    @After
    public void stop() throws IOException {
        EventBus.getDefault().unregister(this);
        SocketClient.getInstance().disconnectIfActive();
        SessionManager.getInstance().clearSession();
        im.stop();
        backend.stop();
        dao.closeDao();
    }

    @Test
    public void chatOfflineDeliveryAndHeartbeat() throws Exception {
        try (Peer wrong = new Peer(B, "x")) {
            assertNotEquals(200, wrong.next().getIntValue("code"));
        }
        login(A);
        Peer b = new Peer(B, "123456");
        assertEquals(200, b.next().getIntValue("code"));

        // A -> B: B gets it at once with a server time; A's row goes from sending to delivered
        Message hi = send(text(A, B, "你好"));
        JSONObject got = b.next();
        assertEquals(1000, got.getIntValue("type"));
        assertEquals(hi.getMsgId(), got.getJSONObject("object").getString("msgId"));
        assertEquals("你好", got.getJSONObject("object").getString("text"));
        assertNotNull(got.getJSONObject("object").getString("msgTime"));
        services.until("ack", () -> row(A, B, hi.getMsgId()).getMsgType() == 2);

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
        services.until("upload failure", () -> failed.contains(pic.getMsgId()));
        config.imFileUploadUrl = upload;
        MessageSender.sendMessage(RuntimeEnvironment.getApplication(), pic);
        JSONObject picBody = b.next().getJSONObject("object");
        assertEquals(5001, picBody.getIntValue("type"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, new URL(picBody.getString("url")).openStream().readAllBytes());

        // B -> A: stored in A's database as received, unread count up
        String id = UUID.randomUUID().toString();
        b.send(1000, new JSONObject().fluentPut("fromId", "" + B).fluentPut("toId", "" + A).fluentPut("msgId", id)
                .fluentPut("type", 1001).fluentPut("text", "在吗").fluentPut("tag", 1000).fluentPut("magWay", 1));
        services.until("B's message", () -> dao.queryMessageIdIsExist(id));
        assertEquals(7, row(A, B, id).getMsgType());
        assertEquals("在吗", row(A, B, id).getText());
        assertEquals(1, dao.queryUnreadCountFromRecentCantact(B));
        services.until("B's profile", () -> dao.queryHasUserinfo(B));

        // A -> C while C is offline; C gets it at its next login; A's logout does not reconnect A
        Message later = send(text(A, C, "晚上见"));
        services.until("ack of the offline message", () -> row(A, C, later.getMsgId()).getMsgType() == 2);
        ImServiceLauncher.startDisconnect();
        services.until("A gone", () -> im.online().equals(Collections.singletonList(B)));
        login(C);
        services.until("offline message", () -> dao.queryMessageIdIsExist(later.getMsgId()));
        assertEquals("晚上见", row(C, A, later.getMsgId()).getText());
        assertEquals(1, dao.queryUnreadCountFromRecentCantact(A));
        assertEquals(2, im.online().size());

        // a ping every 2 minutes; after three unanswered ones the client connects and logs in again
        im.answerPings = false;
        int logins = logins();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            services.run();
        }
        assertEquals(logins, logins());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        services.until("reconnect", () -> logins() == logins + 1);
        b.close();
    }

    @Subscribe
    public void onUploadFailed(TextBox box) {
        failed.add(box.getText());
    }

    /** Logs in over HTTP (the app's session for its requests), then to the IM server. */
    private void login(long user) throws Exception {
        String rsp = new OkHttpClient().newCall(new Request.Builder().url(ConfigManager.getInstance().getServiceUrl(ServiceNames.customerLogin))
                .post(new FormBody.Builder().add("a81", "zm" + user).add("a56", "123456").build()).build()).execute().body().string();
        SessionManager.getInstance().setSession(JSON.parseObject(rsp).getJSONObject("body").getString("b101"));
        int logins = logins();
        dao.initDao(RuntimeEnvironment.getApplication(), "" + user);
        ImServiceLauncher.startConnect("127.0.0.1", im.port(), user, "123456", 1918);
        services.until("login of " + user, () -> logins() == logins + 1);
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
        services.until("stored " + m.getMsgId(), () -> dao.queryMessageIdIsExist(m.getMsgId()));
        return m;
    }

    private Message row(long me, long other, String msgId) {
        for (Message m : dao.queryChatMessageByLimit(50, 0, me, other)) {
            if (m.getMsgId().equals(msgId)) return m;
        }
        throw new AssertionError("no row " + msgId);
    }

    /** Another user on a plain socket; its frames are collected by a reader thread. */
    private class Peer implements AutoCloseable {
        final Socket socket;
        final LinkedBlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();

        Peer(long user, String password) throws IOException {
            socket = new Socket("127.0.0.1", im.port());
            Scanner in = new Scanner(socket.getInputStream(), "UTF-8").useDelimiter(Pattern.quote("$_$"));
            new Thread(() -> {
                while (in.hasNext()) frames.add(JSON.parseObject(in.next()));
            }).start();
            send(2001, new JSONObject().fluentPut("userName", "" + user).fluentPut("password", password).fluentPut("appId", 1918));
        }

        void send(int type, Object object) throws IOException {
            String frame = new JSONObject().fluentPut("type", type).fluentPut("object", object).toJSONString() + "$_$";
            socket.getOutputStream().write(frame.getBytes(StandardCharsets.UTF_8));
        }

        JSONObject next() throws InterruptedException {
            services.until("a frame", () -> !frames.isEmpty());
            return frames.poll();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
