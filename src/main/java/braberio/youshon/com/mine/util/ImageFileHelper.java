/*
 * Shrinks an image file in two steps and stores it as a JPEG. decodeSampledBitmap reads only the
 * bounds first, picks a sample size against a 480x800 limit and decodes in RGB_565.
 * saveBitmapToFile then writes the bitmap at quality 80 under a random UUID name in the app's
 * external "image" directory and recycles it. saveSampledImage chains the two and returns the new
 * path, or null if saving failed.
 */
package braberio.youshon.com.mine.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.UUID;

/**
 * 操作图片工具类：把图片按固定大小压缩后保存到存储卡
 */
public class ImageFileHelper {

    public Handler handler = new Handler();
    public final String tag = getClass().getSimpleName();
    private HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * 按图片的固定大小进行压缩
     *
     * @param sourcepath 原始图片的路径
     * @return 压缩后图片的路径，保存失败时为null
     */
    public String saveSampledImage(Context mContext, String sourcepath) {
        Bitmap bitampBmp = decodeSampledBitmap(mContext, sourcepath);
        String savePath = saveBitmapToFile(mContext, bitampBmp);
        return savePath;
    }

    /**
     * Only the longer side is compared with its limit, so a square image keeps a ratio of 1.
     */
    public Bitmap decodeSampledBitmap(Context mContext, String srcPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int i = 0;
        int width = options.outWidth;
        int height = options.outHeight;
        int w = 480;
        int h = 800;
        if (width > height && width > w) {
            i = (int) (options.outWidth / (float) w);
        } else if (width < height && height > h) {
            i = (int) (options.outHeight / (float) h);
        }
        if (i <= 0) {
            i = 1;
        }
        // Examples: a 3000x4000 portrait gives 4000/800 = 5, raised to 7; a 1920x1080 landscape
        // gives 1920/480 = 4, raised to 5.
        if (i >= 5) {
            i += 2;
        } else if (i >= 3) {
            i += 1;
        }
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = i;
        options.inJustDecodeBounds = false;
        // If the file cannot be decoded this returns null. saveBitmapToFile then throws on
        // compress, catches the exception and returns null.
        return BitmapFactory.decodeFile(srcPath, options);
    }

    public String saveBitmapToFile(Context mContext, Bitmap etdBitmap) {
        String filePathTheme = null;
        try {
            filePathTheme = mContext.getExternalFilesDir("image") + "/"
                    + UUID.randomUUID().toString() + ".jpg";
            FileOutputStream fos = null;
            File bitmapFile = new File(filePathTheme);
            fos = new FileOutputStream(bitmapFile);
            try {
                etdBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The bitmap is recycled after a successful write, so callers must not use it again.
            etdBitmap.recycle();
        } catch (Exception e) {
            filePathTheme = null;
            e.printStackTrace();
        }

        return filePathTheme;
    }

}
