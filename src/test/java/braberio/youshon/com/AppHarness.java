package braberio.youshon.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.httpclient.HttpClient;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServerConfig;
import braberio.youshon.com.imsocket.socket.SocketClient;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.zhiyue.main.ZYApplication;
import braberio.youshon.com.zhiyue.robot.RobotManager;
import braberio.youshon.com.zhiyue.ui.activity.WelcomeActivity;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Request;
import stubserver.BackendServer;
import stubserver.ImServer;

/**
 * Base of the tests that run the app from its start: each test gets a fresh ZYApplication, the backend and IM
 * replacements in-process with the app pointed at them, and runs the app like Android does (main looper, started
 * services, started activities with their lifecycle) through {@link #run()} and {@link #until}.
 * Typical use: {@code Activity main = register();} or {@code login("zm10001", "123456");} then act on {@link #top()}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHarness.App.class, shadows = {AppHarness.RealTabHost.class, AppHarness.RealTabSpec.class})
public abstract class AppHarness {
    public static final String MAIN = "braberio.youshon.com.zhiyue.ui.activity.MainActivity";

    /** The app's Application, started as a new process would find it: no singleton left from an earlier test. */
    public static class App extends ZYApplication {
        @Override
        public void onCreate() {
            freshStatics();
            super.onCreate();
            SENT.clear();
            try {
                set(HttpClient.class, "instance", new HttpClient(HttpClient.getInstance().getOkHttpClient().newBuilder()
                        .addInterceptor(chain -> {
                            SENT.add(describe(chain.request()));
                            return chain.proceed(chain.request());
                        }).build()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Every HTTP request the app sent, as "path?name=value&..." (form fields or query). */
    static final List<String> SENT = Collections.synchronizedList(new ArrayList<>());

    /** Robolectric's own TabHost shadow keeps the tab views out of the TabWidget: these let Android's code run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    protected BackendServer backend;
    protected ImServer im;
    protected final ServiceRunner services = new ServiceRunner();
    /** Every activity intent the app started, in order (also those whose screen is not in the build). */
    protected final List<Intent> opened = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startServers() throws Exception {
        backend = BackendServer.start(0);
        pointAt(backend.url());
        im = startIm(backend);
    }

    @After
    public void stopServers() throws IOException {
        SocketClient.getInstance().disconnect();
        RobotManager.getInstance().stop();
        YSDaoMaster.getInstance().closeDao();
        backend.stop();
        im.stop();
    }

    /** The setting (GUIDE.md): every host of the app's config at the given base. */
    public static void pointAt(String url) {
        ServerConfig c = ConfigManager.getInstance().getConfig();
        c.authorUrl = c.busUrl = c.h5Url = c.fileUrl = c.collectUrl = c.upgradeUrl = c.payUrl = c.admscUrl = url;
        c.imFileUploadUrl = url + "/im-file-msc/upload.service?";
    }

    /** The app connects to port 9066 only: each test run on this machine takes its own 127.0.0.x for it. */
    public static ImServer startIm(BackendServer backend) throws Exception {
        for (long x = ProcessHandle.current().pid(); ; x++) {
            try {
                ImServer im = ImServer.start(backend, InetAddress.getByName("127.0.0." + (2 + x % 250)), ImServer.PORT);
                ConfigManager.getInstance().getConfig().imHost = "127.0.0." + (2 + x % 250);
                return im;
            } catch (BindException busy) {
                // the next address
            }
        }
    }

    /** Launches WelcomeActivity and runs until the start-up flow has left it; answers the screen reached. */
    protected Activity launch() throws InterruptedException {
        start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        return until("a screen after the welcome", () -> !(top() instanceof WelcomeActivity));
    }

    /** Fresh start, then one-key register with the defaults (man, 24): answers the main screen. */
    protected Activity register() throws InterruptedException {
        launch();
        click(LoginResources.Ids.one_key_reg_tv);
        click(LoginResources.Ids.okr_done_tv);
        return main();
    }

    /** Fresh start, then account login: answers the main screen. */
    protected Activity login(String user, String password) throws InterruptedException {
        launch();
        click(LoginResources.Ids.account_login_tv);
        type(LoginResources.Ids.account_input_et, user);
        type(LoginResources.Ids.password_input_et, password);
        click(LoginResources.Ids.done_ll);
        return main();
    }

    /** Runs until the main screen is on top. */
    protected Activity main() throws InterruptedException {
        return until("the main screen", () -> top() != null && top().getClass().getName().equals(MAIN));
    }

    /** Runs until the top screen is of the given class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T until(Class<T> screen) throws InterruptedException {
        return (T) until(screen.getSimpleName(), () -> screen.isInstance(top()));
    }

    /** Runs the app until the condition holds (fails after 15 s); answers the top screen. */
    protected Activity until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            run();
            if (condition.getAsBoolean()) return top();
            assertTrue("timed out waiting for " + what + "; on " + top(), System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper, started services and started activities until none is left, and the HTTP calls and
     * background tasks in flight until they have answered (as a user waits for a screen to load); closes finished
     * screens.
     */
    protected void run() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 10000;
        do {
            do {
                services.run();
                for (Intent intent; (intent = app.getNextStartedActivity()) != null; ) start(intent);
                closeFinished();
            } while (app.peekNextStartedActivity() != null);
        } while (inFlight() && System.currentTimeMillis() < end);
    }

    /** Whether HTTP calls or background tasks are in flight; if so, gives them 5 ms (the main looper runs between). */
    private static boolean inFlight() {
        Dispatcher calls = HttpClient.getInstance().getOkHttpClient().dispatcher();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        if (calls.runningCallsCount() + calls.queuedCallsCount() + tasks.getActiveCount() + tasks.getQueue().size() == 0) {
            return false;
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return true;
    }

    /** The screen on top, or null. */
    protected Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /** Clicks the view with the id on the top screen, then runs the app. */
    protected void click(int id) {
        View view = top().findViewById(id);
        assertTrue("no view " + Integer.toHexString(id) + " on " + top(), view != null && view.performClick());
        run();
    }

    protected void type(int id, String text) {
        ((EditText) top().findViewById(id)).setText(text);
    }

    /** The requests sent so far whose path contains the part (e.g. "f_120_12_1"). */
    protected List<String> sent(String part) {
        List<String> found = new ArrayList<>();
        synchronized (SENT) {
            for (String r : SENT) if (r.substring(0, r.indexOf('?')).contains(part)) found.add(r);
        }
        return found;
    }

    /** Lets time pass on the main looper (delayed posts run), then runs the app. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        run();
    }

    /** Back on the top screen, then runs the app. */
    protected void back() {
        top().onBackPressed();
        run();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        opened.add(intent);
        Class<? extends Activity> type;
        if (intent.getComponent() == null) return;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException notInBuild) {
            return;
        }
        if (!screens.isEmpty() && !top().isFinishing()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    private void closeFinished() {
        boolean topClosed = false;
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (!screen.get().isFinishing()) continue;
            if (i == screens.size() - 1) {
                screen.pause().stop();
                topClosed = true;
            }
            screen.destroy();
            screens.remove(i);
        }
        if (topClosed && !screens.isEmpty()) {
            screens.get(screens.size() - 1).restart().resume();
        }
    }

    /** A new process holds none of the app's singletons: renews them (and EventBus's default, which the app installs). */
    static void freshStatics() {
        try {
            for (String name : new String[]{"framework.account.UserSession", "framework.session.SessionManager",
                    "activitystack.ActivityStack", "zhiyue.robot.RobotManager", "framework.friend.FriendManager",
                    "httpclient.config.ConfigManager", "framework.uriprotocol.UriRouter", "imsocket.socket.SocketClient"}) {
                Class<?> c = Class.forName("braberio.youshon.com." + name);
                Constructor<?> make = c.getDeclaredConstructor();
                make.setAccessible(true);
                set(c, "instance", make.newInstance());
            }
            for (String name : new String[]{"framework.location.LocationClient", "imsocket.service.IMCoreService",
                    "imsocket.client.util.MessageHelp"}) {
                set(Class.forName("braberio.youshon.com." + name), "instance", null);
            }
            set(Class.forName("braberio.youshon.com.framework.view.loading.LoadingManager"), "dialog", null);
            set(HttpClient.class, "instance", null);
            set(Class.forName("braberio.youshon.com.framework.helper.ChannelUtil"), "cachedChannel", "");
            set(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String describe(Request r) {
        StringBuilder s = new StringBuilder(r.url().encodedPath()).append('?');
        if (r.body() instanceof FormBody) {
            FormBody form = (FormBody) r.body();
            for (int i = 0; i < form.size(); i++) s.append(form.name(i)).append('=').append(form.value(i)).append('&');
        } else if (r.url().query() != null) {
            s.append(r.url().query());
        }
        return s.toString();
    }

    private static void set(Class<?> c, String field, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
