package braberio.youshon.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric only records startService calls. This runs them as Android would (one instance per service class,
 * created at its first start, onStartCommand for each intent, on the main thread), together with the main looper.
 */
public class ServiceRunner {
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Every intent run so far, in order. */
    public final List<Intent> started = new ArrayList<>();

    /** Runs the main looper's due work and every recorded start, until neither is left. */
    @SuppressWarnings("unchecked")
    public void run() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        do {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> service = services.get(name);
                try {
                    if (service == null) {
                        service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                        services.put(name, service);
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                started.add(intent);
                service.withIntent(intent).startCommand(0, started.size());
            }
        } while (app.peekNextStartedService() != null);
    }
}
