package braberio.youshon.com.mine.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import braberio.youshon.com.httpclient.entity.ImageBucket;
import braberio.youshon.com.httpclient.entity.ImageItem;

/**
 * 本地相册：按所在文件夹把媒体库里的图片分组
 */
public class AlbumImageModel {
    private static AlbumImageModel instance;
    private Context context;
    private List<ImageBucket> buckets;

    public static synchronized AlbumImageModel getInstance() {
        if (instance == null) {
            instance = new AlbumImageModel();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        buckets = null;
    }

    /** The folders with their images, read again when refresh is true or nothing was read since init. */
    public List<ImageBucket> getBuckets(boolean refresh) {
        if (buckets == null || refresh) {
            LinkedHashMap<String, ImageBucket> map = new LinkedHashMap<String, ImageBucket>();
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String folder = new File(path).getParentFile().getName();
                ImageBucket bucket = map.get(folder);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = folder;
                    bucket.imageList = new ArrayList<ImageItem>();
                    map.put(folder, bucket);
                }
                ImageItem item = new ImageItem();
                item.imagePath = path;
                bucket.imageList.add(item);
                bucket.count++;
            }
            if (cursor != null) {
                cursor.close();
            }
            buckets = new ArrayList<ImageBucket>(map.values());
        }
        return buckets;
    }
}
