/*
 * Exercises the shared UI base classes with a plain Application. YouShonActivity stacks a title
 * bar above whatever content is set, and BaseFragment tabs inside TabHostWrapper write to the
 * host's bar when they are shown. UriRouter turns paths plus JSON params into activity intents.
 * PhotoActivity carries an album pick through crop and compression to a callback. Each test builds
 * its activity with Robolectric.buildActivity and idles the main looper wherever fragment work is
 * posted.
 */
package braberio.youshon.com.framework.uibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.photo.PhotoActivity;
import braberio.youshon.com.framework.photo.PhotoPickCallback;
import braberio.youshon.com.framework.tabhost.OnTabChangeListener;
import braberio.youshon.com.framework.tabhost.TabHostWrapper;
import braberio.youshon.com.framework.tabhost.TabItem;
import braberio.youshon.com.framework.uibase.ui.BaseFragment;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam.UIParam;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam.UIPath;
import braberio.youshon.com.framework.uriprotocol.UriRouter;

/** The title bar over a screen's content, tabs that swap fragments setting that bar, and the youshon:/// routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiBaseTest {

    /**
     * Sets the title before setContentView, which shows that titleBar exists as soon as the base
     * onCreate returns and stays when the content is added below it.
     */
    public static class TitledActivity extends YouShonActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            titleBar.setTitle("会员中心");
            setContentView(AppResources.Layout.text_layout);
        }
    }

    @Test
    public void titleBarShowsTitleAboveContentAndBackFinishes() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        // base_layout must hold the title bar at index 0 and the content view at index 1.
        ViewGroup base = (ViewGroup) activity.findViewById(AppResources.Id.base_layout);
        assertSame(activity.titleBar, base.getChildAt(0));
        assertTrue(base.getChildAt(1) instanceof TextView);
        // titleBar and navBar are the same object, so either name reaches the one bar.
        assertSame(activity.titleBar, activity.navBar);
        assertEquals("会员中心", ((TextView) activity.findViewById(AppResources.Id.baselayout_tv_title)).getText().toString());
        // The bar's left button finishes the activity.
        activity.findViewById(AppResources.Id.baselayout_iv_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sets its title in initView through the fragment's titleBar, which must reach the host
     * activity's bar.
     */
    public static class TabA extends BaseFragment {
        @Override
        protected int getLayoutId() {
            return AppResources.Layout.text_layout;
        }

        @Override
        protected void initView(View rootView) {
            titleBar.setTitle("约");
        }
    }

    /**
     * Leaves initView empty and writes in initViews instead, calling navBar.reset before setting
     * its own title.
     */
    public static class TabB extends TabA {
        @Override
        protected void initView(View rootView) {
        }

        @Override
        protected void initViews(View rootView) {
            navBar.reset();
            navBar.setTitle("信箱");
        }
    }

    /**
     * Hosts two tabs backed by TabA and TabB and records each change in changes, so the test can
     * check the order of the two listener calls.
     */
    public static class TabsActivity extends YouShonActivity implements OnTabChangeListener {
        TabHostWrapper tabHost;
        TabItem[] tabs = {tab("/homeyue"), tab("/inbox")};
        String changes = "";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(com.yue.zhimo.R.layout.o);
            titleBar.setCustomTitleBar(-1);
            // setupTabs pairs tabs and classes by position, so /homeyue shows TabA and /inbox
            // shows TabB.
            tabHost = new TabHostWrapper(this, (TabHost) findViewById(android.R.id.tabhost), getSupportFragmentManager());
            tabHost.setupTabs(tabs, new Class[]{TabA.class, TabB.class});
            tabHost.setTabChangeListener(this);
        }

        /**
         * Every tab shares the app name and icon; only the tag differs, and it is the key that
         * setCurrentTab and setUnreadCount use.
         */
        private static TabItem tab(String tag) {
            return new TabItem(tag, 0, AppResources.String.app_name, AppResources.Mipmap.up, 0);
        }

        @Override
        public void onTabChangeBefore(String from, String to) {
            changes += from + ">" + to + ";";
        }

        @Override
        public void onTabChanged(String from, String to) {
            changes += "done;";
        }
    }

    @Test
    public void tabsShowTheirFragmentsWhichSetTheSharedBar() {
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class).setup().get();
        // Idles the main looper so the first fragment's transaction has run before its title is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = (TextView) activity.findViewById(AppResources.Id.baselayout_tv_title);
        assertEquals("约", title.getText().toString());
        activity.tabHost.setCurrentTab("/inbox");
        shadowOf(Looper.getMainLooper()).idle();
        // One switch calls onTabChangeBefore with from and to, then onTabChanged, each exactly
        // once.
        assertEquals("/homeyue>/inbox;done;", activity.changes);
        assertEquals("信箱", title.getText().toString());
        // The tab left behind keeps its fragment under its tag, but that fragment has no view.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("/homeyue").getView());
        activity.tabHost.setUnreadCount("/inbox", 3);
        // setUnreadCount with 3 shows the second tab's bubble with the text 3.
        assertEquals("3", activity.tabs[1].getItemView().getBubble().getText().toString());
        assertEquals(View.VISIBLE, activity.tabs[1].getItemView().getBubble().getVisibility());
    }

    /**
     * Each row holds a path, the target class name after braberio.youshon.com., and either null or
     * a flat list of param and value pairs; the CHAT row, for example, gives CHAT_ID 7, a nickname
     * and an avatar URL.
     */
    private static final Object[][] ROUTES = {
            {UIPath.HOME, "zhiyue.ui.activity.MainActivity", null},
            {UIPath.LOGING, "login.ui.LoginActivity", null},
            {UIPath.WELCOME, "zhiyue.ui.activity.WelcomeActivity", null},
            {UIPath.ACCOUT_LOGIN, "login.ui.AccoutLoginActivity", new Object[]{UIParam.FROM_LOGOUT, "1"}},
            {UIPath.CHAT, "inbox.ui.ChatActivity", new Object[]{UIParam.CHAT_ID, "7", UIParam.CHAT_NICK_NAME, "小美", UIParam.CHAT_AVATAR, "http://a/b.jpg"}},
            {UIPath.USER_PAGER, "mine.ui.activity.UserPagerActivity", new Object[]{UIParam.USER_PAGER_ID, "8", UIParam.USER_PAGER_AVATAR, "http://a/c.jpg"}},
            {UIPath.RESET_PWD, "login.ui.ResetPwdForGetMessageActivity", null},
            {UIPath.PERSON_DATE, "mine.ui.activity.PersonDateActivity", null},
            {UIPath.OPEN_VIP, "mine.ui.activity.OpenVipActivity", null},
            {UIPath.IMAGEPAGE, "mine.photoview.activity.ImagePagerActivity", new Object[]{UIParam.IMAGEPAGE_INDEX, "1", UIParam.IMAGEPAGE_USERID, "9", UIParam.IMAGEPAGE_LIST, "u1,u2,"}},
            {UIPath.SHOW_ALL_ALBUM, "mine.ui.activity.ShowAllAlbumActivity", null}};

    @Test
    public void eachUriOpensItsScreenWithItsParams() throws Exception {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        for (Object[] route : ROUTES) {
            // Params become a JSON object keyed by the names in paramNames, because buildUri takes
            // JSON and not UIParam values.
            Object[] params = (Object[]) route[2];
            JSONObject json = null;
            if (params != null) {
                json = new JSONObject();
                for (int i = 0; i < params.length; i += 2) {
                    json.put(UIInterpreterParam.paramNames.get(params[i]), params[i + 1]);
                }
            }
            UriRouter.getInstance().open(activity, UIInterpreterParam.buildUri((UIPath) route[0], json));
            // getNextStartedActivity removes the intent from the shadow's list, so each loop round
            // sees only the intent from its own open.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("braberio.youshon.com." + route[1], intent.getComponent().getClassName());
            // resolveActivity returns null for a class missing from the manifest, even when the
            // intent names it.
            assertNotNull(route[1] + " is in the manifest", activity.getPackageManager().resolveActivity(intent, 0));
            for (int i = 0; params != null && i < params.length; i += 2) {
                // Each value must come back unchanged through getParamFromIntent, for example the
                // IMAGEPAGE_LIST string u1,u2, with its trailing comma.
                assertEquals(params[i + 1], UIInterpreterParam.getParamFromIntent((UIParam) params[i], intent));
            }
        }
    }

    /**
     * Native graphics mode makes Bitmap encoding and decoding produce real pixels, which the size
     * checks below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumPhotoIsCroppedCompressedAndHandedOnUnderEveryName() throws Exception {
        TitledActivity host = Robolectric.buildActivity(TitledActivity.class).setup().get();
        File picked = new File(host.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picked);
        // A 300 by 200 PNG written to the cache dir is the file the album pick returns.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        final StringBuilder steps = new StringBuilder();
        final String[] last = new String[1];
        // Each callback step appends its name to steps, and onUploadReady also keeps the final
        // path for decoding.
        PhotoActivity.launch(host, true, true, false, new PhotoPickCallback() {
            public void onPhotoPicked(String path) { steps.append("picked;"); }
            public void onPhotoSelected(String path) { steps.append("selected;"); }
            public void onPhotoCropped(String path) { steps.append("cropped;"); }
            public void onCompressed(String path) { steps.append("compressed;"); }
            public void onUploadReady(String path) { steps.append("ready;"); last[0] = path; }
        });
        // The intent that launch started on the host is used to build PhotoActivity, so the
        // activity gets the same extras.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        photo.findViewById(AppResources.Id.photo_slecet_photo_btn).performClick();
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answering the GET_CONTENT request with the file URI runs the whole chain before the next
        // line. The steps come in the order selected, picked, cropped, compressed, ready.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("selected;picked;cropped;compressed;ready;", steps.toString());
        Bitmap result = BitmapFactory.decodeFile(last[0]);
        // From the 300 by 200 source the upload file is 200 by 200, a square as wide as the
        // shorter side.
        assertEquals(200, result.getWidth());
        assertEquals(200, result.getHeight());
        assertTrue(photo.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumFileThatIsNoPictureClosesThePicker() throws Exception {
        TitledActivity host = Robolectric.buildActivity(TitledActivity.class).setup().get();
        File picked = new File(host.getCacheDir(), "broken.jpg");
        // Text bytes under a .jpg name cannot be decoded as an image.
        Files.write(picked.toPath(), "not a picture".getBytes());
        final boolean[] ready = new boolean[1];
        PhotoActivity.launch(host, true, true, false, new PhotoPickCallback() {
            public void onUploadReady(String path) { ready[0] = true; }
        });
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        photo.findViewById(AppResources.Id.photo_slecet_photo_btn).performClick();
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // onUploadReady is never called, and the picker still finishes instead of staying open.
        assertFalse(ready[0]);
        assertTrue(photo.isFinishing());
    }
}
