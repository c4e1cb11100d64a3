// Replaces the app's IM server (imHost, TCP port 9066) and its file upload host (imFileUploadUrl): JSON frames ended
// by "$_$"; login 2001 checked against Store's accounts, ping 3001 answered, chat 1000 stamped with msgTime, kept in
// Store, acknowledged to its sender (1008) and forwarded to its receiver (1000), or queued and sent as one offline
// list (1009) at the receiver's next login. Uploads go to Store's files, served by BackendServer.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImServer {
    public static final int PORT = 9066;
    static final String END = "$_$";
    private static final Pattern FILE_NAME = Pattern.compile("fileName=[^&]*?(\\.\\w+)?(&|$)");

    private final ServerSocket server;
    private final Store store;
    private final Map<Long, Socket> online = new HashMap<>();
    private final Map<Long, List<JSONObject>> offline = new HashMap<>();
    /** Tests set it false to play a server that stops answering pings. */
    public volatile boolean answerPings = true;

    private ImServer(ServerSocket server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Listens on 127.0.0.1:port (0: any free port) with the backend's accounts, and adds the upload route to it. */
    public static ImServer start(BackendServer backend, int port) throws IOException {
        return start(backend, InetAddress.getLoopbackAddress(), port);
    }

    /** Listens on the given address (e.g. another 127.x.y.z, so that test runs on one machine each have 9066). */
    public static ImServer start(BackendServer backend, InetAddress address, int port) throws IOException {
        ImServer s = new ImServer(new ServerSocket(port, 50, address), backend.store());
        backend.http().createContext("/im-file-msc/upload.service", s::upload);
        daemon(s::accept);
        return s;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The user ids with a live connection. */
    public synchronized List<Long> online() {
        return new ArrayList<>(online.keySet());
    }

    public void stop() throws IOException {
        server.close();
        synchronized (this) {
            for (Socket s : online.values()) s.close();
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "im-server");
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        try {
            while (true) {
                Socket s = server.accept();
                daemon(() -> serve(s));
            }
        } catch (IOException closed) {
            // stop()
        }
    }

    private void serve(Socket s) {
        long[] user = {0};
        try (Scanner in = new Scanner(s.getInputStream(), "UTF-8").useDelimiter(Pattern.quote(END))) {
            while (in.hasNext()) {
                String frame = in.next().trim();
                if (!frame.isEmpty()) handle(s, user, JSON.parseObject(frame));
            }
        } catch (Exception e) {
            System.out.println("[im] connection of " + user[0] + " ended: " + e);
        } finally {
            synchronized (this) {
                online.remove(user[0], s);
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized void handle(Socket s, long[] user, JSONObject m) throws IOException {
        switch (m.getIntValue("type")) {
            case 2001: {
                JSONObject login = m.getJSONObject("object");
                long id = Long.parseLong(login.getString("userName"));
                if (!store.checkLogin(id, login.getString("password"))) {
                    send(s, frame(2001, null).fluentPut("code", 1002).fluentPut("msg", "账号或密码错误"));
                    return;
                }
                user[0] = id;
                Socket old = online.put(id, s);
                if (old != null && old != s) old.close();
                send(s, frame(2001, null).fluentPut("code", 200).fluentPut("msg", "ok"));
                List<JSONObject> queued = offline.remove(id);
                if (queued != null && !send(s, frame(1009, queued))) offline.put(id, queued);
                return;
            }
            case 3001:
                if (answerPings) send(s, frame(3001, "pong"));
                return;
            case 1000: {
                if (user[0] == 0) return;
                JSONObject body = m.getJSONObject("object");
                body.put("msgTime", String.valueOf(System.currentTimeMillis()));
                long to = body.getLongValue("toId");
                synchronized (store) {
                    store.messages(to).add(body);
                }
                send(s, frame(1008, new JSONObject().fluentPut("msgId", body.get("msgId")).fluentPut("msgTime", body.get("msgTime"))));
                Socket peer = online.get(to);
                if (peer == null || !send(peer, frame(1000, body))) offline.computeIfAbsent(to, k -> new ArrayList<>()).add(body);
                return;
            }
            default:
        }
    }

    private static JSONObject frame(int type, Object object) {
        return new JSONObject().fluentPut("type", type).fluentPut("object", object);
    }

    /** Writes one frame; false if the connection is gone. */
    private static boolean send(Socket s, JSONObject frame) {
        try {
            OutputStream out = s.getOutputStream();
            out.write((frame.toJSONString() + END).getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** POST ...upload.service?fileType=..&fileName=..: multipart part "userFile"; answers the file's URL. */
    private void upload(HttpExchange ex) throws IOException {
        byte[] file = BackendServer.multipart(ex.getRequestBody().readAllBytes(), new HashMap<>());
        Matcher name = FILE_NAME.matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
        byte[] answer = file == null ? new byte[0]
                : store.saveFile(file, name.find() && name.group(1) != null ? name.group(1) : "").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(file == null ? 400 : 200, answer.length == 0 ? -1 : answer.length);
        ex.getResponseBody().write(answer);
        ex.close();
    }
}
