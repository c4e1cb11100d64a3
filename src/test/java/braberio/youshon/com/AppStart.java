/*
 * Runs the app from launch under the manifest's ZYApplication, which here replaces the harness
 * App, so its static reset and request recording do not run. It lets the screen settle for two
 * seconds of run time, then prints the top screen's class and visible texts and writes a PNG of
 * it. An optional account property fills UserSession before launch.
 */
package braberio.youshon.com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.zhiyue.main.ZYApplication;

/**
 * The start (README): both replacements in-process, the app pointed at them, ZYApplication (the manifest's) and
 * WelcomeActivity through Robolectric; prints the screen reached with its visible texts and saves it as
 * target/start-screen.png. With -Daccount=name/password that account is saved as after an earlier login.
 * Run: mvn -q test -Dtest=AppStart [-Daccount=zm10001/123456]
 */
@Config(application = ZYApplication.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        String account = System.getProperty("account");
        // The value is split at its first slash, so "a/b/c" gives user "a" and password "b/c". A
        // value without a slash saves nothing.
        if (account != null && account.contains("/")) {
            UserSession.getInstance().setUserName(account.substring(0, account.indexOf('/')));
            UserSession.getInstance().setUserPwd(account.substring(account.indexOf('/') + 1));
            UserSession.getInstance().setAccountLoginInfo(true);
        }
        // The session is filled before launch so the start-up flow already finds the saved
        // account.
        launch();
        long settle = System.currentTimeMillis() + 2000;
        // The condition only checks the clock, so until keeps running the app in 20 ms steps for
        // about two seconds, well inside its 15 s limit.
        until("the screen to settle", () -> System.currentTimeMillis() > settle);
        Activity screen = top();
        List<String> texts = new ArrayList<>();
        visibleTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + texts);
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's size, fixed by the w360dp-h640dp qualifiers. NATIVE
        // graphics mode lets draw put real pixels into it.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File file = new File("target/start-screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }

    private static void visibleTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group's whole
        // subtree is skipped.
        if (!view.isShown()) return;
        // Texts are gathered depth-first in child order, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
