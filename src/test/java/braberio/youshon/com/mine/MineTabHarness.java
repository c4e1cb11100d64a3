package braberio.youshon.com.mine;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowToast;

import braberio.youshon.com.AppHarness;
import braberio.youshon.com.framework.view.loading.PromptDialog;
import braberio.youshon.com.zhiyue.ui.activity.MainActivity;
import stubserver.Store;

/** The jobs of the "mine" tab, each from its row on that tab, after the app's own start and login. */
public abstract class MineTabHarness extends AppHarness {

    /** Logs the user in, switches to the mine tab and taps the row; answers the screen reached. */
    protected Activity fromMine(String user, int row) throws InterruptedException {
        login(user, "123456");
        return tapMineRow(row);
    }

    protected Activity tapMineRow(int row) throws InterruptedException {
        ((MainActivity) main()).tabHost.setCurrentTab("/mine");
        run();
        Activity main = top();
        click(row);
        return until("a screen from the mine tab", () -> top() != main);
    }

    /** A part of the backend replacement's store that it keeps to itself (its follows, orders, catalogue data). */
    protected Object server(String field) throws ReflectiveOperationException {
        Field f = Store.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(backend.store());
    }

    protected String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    protected void waitText(int id, String expected) throws InterruptedException {
        until(expected, () -> top().findViewById(id) != null && expected.equals(text(id)));
    }

    protected void waitToast(String expected) throws InterruptedException {
        until("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a button of the app's prompt dialog (textView20 confirms, textView2 cancels). */
    protected void dialogButton(int id) throws InterruptedException {
        until("a prompt", () -> prompt() != null);
        prompt().findViewById(id).performClick();
        run();
    }

    private Dialog prompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PromptDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }
}
