package braberio.youshon.com.framework.uriprotocol;

import android.content.Context;

/**
 * Opens a youshon:/// URI on the screen it names (AppInterpreter). Callers spell the act open,
 * openUri and route.
 */
public class UriRouter {
    private static UriRouter instance = new UriRouter();
    private final UriExecutor executor = new UriExecutor();

    public static UriRouter getInstance() {
        return instance;
    }

    public void init(Context context) {
        if (executor.findTypedInterpreter() == null) {
            executor.register(new AppInterpreter(context.getApplicationContext()));
        }
    }

    /** Started from the given screen; the interpreter keeps only the application afterwards. */
    public void open(Context context, String uri) {
        init(context);
        AppInterpreter interpreter = executor.findTypedInterpreter();
        interpreter.context = context;
        executor.executeUrl(uri);
        interpreter.context = context.getApplicationContext();
    }

    public void openUri(Context context, String uri) {
        open(context, uri);
    }

    public void route(Context context, String uri) {
        open(context, uri);
    }
}
