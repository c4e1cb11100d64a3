/*
 * Process-wide singleton that posts runnables to a Handler on the main looper. Both
 * defaultCallbackExecutor and execute use that same executor.
 */
package braberio.youshon.com.httpclient.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs request results on the main looper.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();

    private final Executor executor;

    private Platform() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The executor only enqueues the runnable. It runs later on the main thread, even when
        // execute is called from the main thread itself.
        executor = handler::post;
    }

    public static Platform get() {
        return PLATFORM;
    }

    public Executor defaultCallbackExecutor() {
        return executor;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
