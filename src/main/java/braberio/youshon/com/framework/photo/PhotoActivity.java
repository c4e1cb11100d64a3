/*
 * Hands the callback to a new picker screen through a static slot, since an Intent cannot carry
 * it: launch fills the slot, onCreate copies it, and onDestroy empties it only if it still holds
 * this screen's callback. The camera or album button starts the matching picker. onActivityResult
 * then writes the result to one new file, rewrites that same file when cropping or compressing,
 * and finishes the screen in every case. The callback is told the same path at every step.
 */
package braberio.youshon.com.framework.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.util.Logger;

/**
 * Lets the user take a photo or choose one from the album (layout layout_photo_new), then crops
 * it to a centred square and/or compresses it as asked, and tells the callback the file's path at
 * each step. save keeps the file in the app's files instead of its cache.
 */
public class PhotoActivity extends Activity implements View.OnClickListener {
    /**
     * These request codes tell onActivityResult which picker answered; deliver treats any code but
     * REQUEST_CAMERA as the album.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * This is the longest side, in pixels, that a compressed photo keeps; smaller photos are not
     * enlarged.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Set by launch and read by the next onCreate; it is shared by all instances, so a second
     * launch before that onCreate replaces the first callback.
     */
    private static PhotoPickCallback pendingCallback;
    private PhotoPickCallback callback;

    public static void launch(Activity activity, boolean crop, boolean compress, boolean save, PhotoPickCallback callback) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, PhotoActivity.class)
                .putExtra("crop", crop).putExtra("compress", compress).putExtra("save", save));
    }

    /**
     * This is the same as launch under a second name.
     */
    public static void open(Activity activity, boolean crop, boolean compress, boolean save, PhotoPickCallback callback) {
        launch(activity, crop, compress, save, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.layout_photo_new);
        // Kept until the picker finishes, so a picker made again (e.g. on rotation) still has it.
        callback = pendingCallback;
        findViewById(AppResources.Id.photo_slecet_camera_btn).setOnClickListener(this);
        findViewById(AppResources.Id.photo_slecet_photo_btn).setOnClickListener(this);
        findViewById(AppResources.Id.photo_select_cancel).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // A picker launched since then has put its own callback there.
        if (isFinishing() && pendingCallback == callback) {
            pendingCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.Id.photo_slecet_camera_btn) {
            // No output file is passed, so the camera returns only a small Bitmap in the "data"
            // extra, which deliver reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else if (v.getId() == AppResources.Id.photo_slecet_photo_btn) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM);
        } else {
            // The cancel button, or any other view bound to this listener, closes the picker
            // without telling the callback.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty result or a missing callback skips delivery, but the screen
        // still finishes below.
        if (resultCode == RESULT_OK && data != null && callback != null) {
            try {
                deliver(requestCode, data);
            } catch (IOException e) {
                // An I/O failure is only logged: the callback gets no later step, though it has
                // already been told the earlier ones.
                Logger.error("PhotoActivity", e);
            }
        }
        finish();
    }

    private void deliver(int requestCode, Intent data) throws IOException {
        // With save, the file goes in the app's private files directory; without it, the file goes
        // in the cache directory, which the system may clear.
        File dir = getIntent().getBooleanExtra("save", false) ? getFilesDir() : getCacheDir();
        // The millisecond stamp gives each pick its own file, e.g. photo_<millis>.jpg.
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        String path = file.getAbsolutePath();
        if (requestCode == REQUEST_CAMERA) {
            // The camera Bitmap is re-encoded as JPEG, while the album branch copies the picked
            // bytes as they are, in whatever format the source has.
            write((Bitmap) data.getExtras().get("data"), file);
            callback.onTaken(path);
            callback.onPhotoTaken(path);
            callback.onPhotoCaptured(path);
        } else {
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        }
        // Both sources reach this point, so camera photos also fire the selected names, after the
        // taken names.
        callback.onSelected(path);
        callback.onPhotoSelected(path);
        callback.onPhotoPicked(path);
        if (getIntent().getBooleanExtra("crop", false)) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            // This takes a centred square: a 1280x960 image gives side 960 and offsets (160, 0),
            // keeping columns 160 to 1119 and every row.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The crop overwrites the file in place, so the same path now names the cropped image.
            write(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side), file);
            callback.onPhotoCropped(path);
        }
        if (getIntent().getBooleanExtra("compress", false)) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            // The scale keeps the longer side at MAX_SIDE or less and never goes above 1: a
            // 2560x1920 image gets 0.5 and becomes 1280x960, while an 800x600 image keeps scale 1
            // and is only re-encoded.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            write(Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true), file);
            callback.onCompressed(path);
            callback.onPhotoCompressed(path);
        }
        // This is the last step of a successful pick; the path names the final file after any crop
        // and compress.
        callback.onUploadReady(path);
        callback.onPhotoSaved(path);
    }

    /**
     * Encodes as JPEG at quality 85 over whatever the file held, and the stream is closed even
     * when compress throws.
     */
    private static void write(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } finally {
            out.close();
        }
    }
}
