/*
 * Acts as a second IM user on a plain socket for tests. The constructor connects to the configured
 * IM host, starts a thread that splits incoming text on "$_$" and queues each piece as a JSON
 * object, then sends a type 2001 frame with the user name, password and app id. Callers write
 * frames with send and take the queued replies in arrival order with next, which lets the test's
 * Wait loop run until one is there.
 */
package braberio.youshon.com.imsocket;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import braberio.youshon.com.httpclient.config.ConfigManager;

/** Another user of the IM replacement (at the app's IM host) on a plain socket; its frames are collected by a reader thread. */
public class ImPeer implements AutoCloseable {
    /** Runs the app until the condition holds (the test's own waiting loop). */
    public interface Wait {
        void until(String what, BooleanSupplier condition) throws InterruptedException;
    }

    private final Socket socket;
    private final Wait wait;
    private final LinkedBlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();

    public ImPeer(int port, long user, String password, Wait wait) throws IOException {
        this.wait = wait;
        socket = new Socket(ConfigManager.getInstance().getConfig().imHost, port);
        // Each token between "$_$" markers is one whole frame, and the reader thread keeps adding
        // them until the scanner has no more input.
        Scanner in = new Scanner(socket.getInputStream(), "UTF-8").useDelimiter(Pattern.quote("$_$"));
        new Thread(() -> {
            while (in.hasNext()) frames.add(JSON.parseObject(in.next()));
        }).start();
        send(2001, new JSONObject().fluentPut("userName", "" + user).fluentPut("password", password).fluentPut("appId", 1918));
    }

    public void send(int type, Object object) throws IOException {
        // Every outgoing frame wraps the payload under "object" next to its numeric "type" and
        // ends with the same "$_$" marker the reader splits on.
        String frame = new JSONObject().fluentPut("type", type).fluentPut("object", object).toJSONString() + "$_$";
        socket.getOutputStream().write(frame.getBytes(StandardCharsets.UTF_8));
    }

    public JSONObject next() throws InterruptedException {
        wait.until("a frame", () -> !frames.isEmpty());
        return frames.poll();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
