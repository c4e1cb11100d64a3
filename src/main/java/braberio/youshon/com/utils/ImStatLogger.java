/*
 * Sends tagged messages to the Android log: log writes at info level, while error and logError
 * write at error level. A singleton keeps the application context given to init.
 */
package braberio.youshon.com.utils;

import android.content.Context;
import android.util.Log;

/**
 * IM与机器人流程的日志
 */
public class ImStatLogger {
    private static final ImStatLogger instance = new ImStatLogger();
    private Context context;

    public static ImStatLogger getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void log(String tag, String msg) {
        // String.valueOf writes a null message to the log as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
