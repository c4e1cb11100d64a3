/*
 * Drives the album and avatar jobs of the mine tab through the real screens against the harness's
 * backend replacement, then checks both the screens and that backend's store. Small JPEG files are
 * written to the app cache first. The photo picker gets a file by answering the gallery intent it
 * starts with that file's Uri. The album grid's item count includes one add tile before the
 * photos. Each test logs in through fromMine, acts, then compares toasts and labels with the
 * store's photo list for the logged-in user.
 */
package braberio.youshon.com.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.photo.PhotoActivity;
import braberio.youshon.com.mine.MineResources.id;
import braberio.youshon.com.mine.photoview.activity.ImagePagerActivity;
import braberio.youshon.com.mine.ui.activity.AlbumImageItemActivity;
import braberio.youshon.com.mine.ui.activity.PersonAlbumActivity;
import braberio.youshon.com.mine.ui.activity.ShowAllAlbumActivity;
import braberio.youshon.com.mine.ui.activity.UserPagerActivity;

/** Avatar, own album, adding one photo or several, full-screen view and delete. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumJobsTest extends MineTabHarness {

    /**
     * Encodes a blank 90x60 ARGB bitmap as JPEG at quality 90 into cacheDir/folder/name. The
     * folder matters later: three files under Camera are expected to appear as the bucket
     * Camera(3).
     */
    private static File picture(String folder, String name) throws Exception {
        File file = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), folder), name);
        // FileOutputStream cannot create missing directories, so the folder is made first;
        // repeated calls for one folder are harmless.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /** On the photo picker, chooses the file from the gallery. */
    private void choose(File file) throws InterruptedException {
        PhotoActivity photo = until(PhotoActivity.class);
        click(AppResources.Id.photo_slecet_photo_btn);
        // The pick button starts an activity for result; the shadow records that intent, and the
        // result is delivered with RESULT_OK and the file's Uri as a gallery would return it.
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Drains the main looper so the picker handles the result and starts its upload before the
        // caller goes on.
        run();
    }

    /**
     * Reads from the store for the session user, so it reflects what the backend received rather
     * than what the grid shows.
     */
    private JSONArray photos() {
        return backend.store().user(UserSession.getInstance().getUserId()).getJSONArray("photos");
    }

    /**
     * Casts the top activity, so call it only after album() has confirmed PersonAlbumActivity is
     * on top.
     */
    private RecyclerView grid() {
        return ((PersonAlbumActivity) top()).albumGrid;
    }

    /** Waits for the album grid to hold the add tile and the given number of photos. */
    private void album(int photos) throws InterruptedException {
        until(PersonAlbumActivity.class);
        // The extra item is the add tile, so album(2) waits for 3 items; the null check covers the
        // moment before the activity sets its adapter.
        until(photos + " photos", () -> grid().getAdapter() != null && grid().getAdapter().getItemCount() == photos + 1);
    }

    private void tapCell(int position) {
        // findViewHolderForAdapterPosition gives null for cells not laid out, so only cells on
        // screen can be tapped this way.
        grid().findViewHolderForAdapterPosition(position).itemView.findViewById(id.gridview_items).performClick();
        run();
    }

    @Test
    public void avatarIsUploadedAndMarkedUnderReview() throws Exception {
        Activity picker = fromMine("zm10001", id.userIcon_rl);
        assertTrue(picker instanceof PhotoActivity);
        // Rebuilds the picker before choosing, so the result must reach the new instance; top()
        // keeps returning the old activity until the recreation finishes, hence the wait.
        picker.recreate();
        until("the picker made again", () -> top() != picker);
        choose(picture("DCIM", "me.jpg"));
        main();
        waitText(id.icon_state_tv, "审核中");
        // The store holds 10001's record, the user zm10001 logs in as; the session's photo URL
        // must match the one the backend stored.
        assertEquals(2, backend.store().user(10001).getIntValue("photoStatus"));
        assertEquals(UserSession.getInstance().getUserInfo().getPhotoUrl(), backend.store().user(10001).getString("photoUrl"));
    }

    @Test
    public void photoAddedToAlbumThenViewedAndDeleted() throws Exception {
        fromMine("zm10001", id.person_album_rl);
        // zm10001 starts with two photos, so the grid shows three items, and position 0 is the add
        // tile.
        album(2);
        tapCell(0);
        choose(picture("DCIM", "new.jpg"));
        waitToast("上传成功，等待审核");
        album(3);
        // The new photo is the third in the store list (index 2) but sits at grid position 3, one
        // later because of the add tile.
        assertEquals(2, photos().getJSONObject(2).getIntValue("status"));
        assertEquals("审核中", ((android.widget.TextView) grid().findViewHolderForAdapterPosition(3).itemView
                .findViewById(id.state_tv)).getText().toString());

        // Tapping the last cell opens the full-screen pager on that photo, so its indicator reads
        // 3/3.
        tapCell(3);
        ImagePagerActivity pager = until(ImagePagerActivity.class);
        assertEquals("3/3", text(id.indicator));
        click(AppResources.Id.baselayout_iv_right);
        // textView20 is the confirm button of the prompt dialog.
        dialogButton(com.yue.zhimo.R.id.textView20);
        waitToast("删除成功");
        assertEquals(2, photos().size());
        // The pager stays open after the delete and counts down to 2/2.
        assertEquals("2/2", text(id.indicator));
        back();
        album(2);
    }

    /** A VIP without photos of her own is told so on another user's page; its tap opens her album. */
    @Test
    public void lastOwnPhotoDeletedThenTheNoticeOnAnotherUsersPage() throws Exception {
        fromMine("zm10002", id.person_album_rl);
        // zm10002 starts with a single photo, at grid position 1.
        album(1);
        tapCell(1);
        until(ImagePagerActivity.class);
        click(AppResources.Id.baselayout_iv_right);
        dialogButton(com.yue.zhimo.R.id.textView20);
        waitToast("删除成功");
        assertTrue(photos().isEmpty());
        // Opens user 10003's page directly, using the current screen as the context.
        UserPagerActivity.start(top(), "10003", "");
        run();
        until(UserPagerActivity.class);
        waitText(id.user_page_gallery_tv, "你还没有照片，上传一张即可查看Ta的照片");
        click(id.user_page_gallery_view);
        until(PersonAlbumActivity.class);
    }

    @Test
    public void severalLocalPhotosAreUploadedAtOnce() throws Exception {
        // The files must exist before the provider is registered, since its rows are their paths.
        final File[] local = {picture("Camera", "a.jpg"), picture("Camera", "b.jpg"), picture("Camera", "c.jpg")};
        // Every query under the media authority lands here, whatever its selection. Each row
        // carries only a path, and MatrixCursor rejects a row whose length differs from the column
        // count, so the query must ask for a single column.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                for (File f : local) cursor.addRow(new Object[]{f.getPath()});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        fromMine("zm10001", id.person_album_rl);
        album(2);
        // The same title button opens the bucket list here and submits the selection later.
        click(AppResources.Id.baselayout_tv_right_yunqi);
        until(ShowAllAlbumActivity.class);
        RecyclerView buckets = ((ShowAllAlbumActivity) top()).albumGrid;
        assertEquals("Camera(3)", ((android.widget.TextView) buckets.findViewHolderForAdapterPosition(0).itemView
                .findViewById(id.album_name)).getText().toString());
        buckets.findViewHolderForAdapterPosition(0).itemView.findViewById(id.album_image).performClick();
        RecyclerView images = until(AlbumImageItemActivity.class).recyclerView;
        // Selects the first and third local files, leaving the second out.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(id.album_imageitem).performClick();
        images.findViewHolderForAdapterPosition(2).itemView.findViewById(id.album_imageitem).performClick();
        click(AppResources.Id.baselayout_tv_right_yunqi);
        waitToast("上传成功，等待审核");
        // Two existing photos plus the two chosen give four, so the grid holds five items.
        album(4);
        assertEquals(4, photos().size());
    }
}
