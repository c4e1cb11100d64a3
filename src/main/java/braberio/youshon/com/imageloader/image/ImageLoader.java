package braberio.youshon.com.imageloader.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import braberio.youshon.com.util.DisplayUtil;

/**
 * 图像加载器,基于是universal-image-loader开源项目
 *
 */
public class ImageLoader {

    // 单例的实现
    private static ImageLoader instance = new ImageLoader();

    /**
     * Default options built in init and installed as the library's defaults; a display call
     * without DisplayOptions passes null, so the library falls back to these.
     */
    private DisplayImageOptions config;

    public static ImageLoader getInstance() {
        return instance;
    }

    private ImageLoader() {}

    /**
     * 初始化图像加载器
     * @param context
     */
    public void init(Context context) {
        config = new DisplayImageOptions.Builder().resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Devices whose DisplayUtil level is 4 or more get a pool of 5 threads and a 6 MB LRU
        // memory cache; others get 3 threads and 4 MB. The disk cache is capped at 150 MB.
        ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.
                Builder(context).
                memoryCacheExtraOptions(480, 800).
                diskCacheExtraOptions(480, 800, null).
                threadPoolSize((DisplayUtil.getDeviceLevel() >= 4) ? 5 : 3).
                threadPriority(3).
                tasksProcessingOrder(QueueProcessingType.FIFO).
                denyCacheImageMultipleSizesInMemory().
                memoryCache((DisplayUtil.getDeviceLevel() >= 4) ? new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(6*1024*1024)
                        : new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(4*1024*1024)).
                memoryCacheSize((DisplayUtil.getDeviceLevel() >= 4) ? (6*1024*1024) : (4*1024*1024)).
                memoryCacheSizePercentage(30).
                diskCacheSize(150*1024*1024).
                defaultDisplayImageOptions(config).
                build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(imageLoaderConfig);
    }

    /**
     * 对图片进行加载显示
     * @param imageView 显示图片的控件
     * @param uri 图片的位置
     */
    public void display(ImageView imageView, final String uri) {
        display(imageView, uri, null);
    }

    /**
     * 对图片进行加载显示
     * @param imageView 显示图片的控件
     * @param uri 图片的位置
     * @param options 显示图片的设置信息
     */
    public void display(ImageView imageView, final String uri, final DisplayOptions options) {
        display((LoaderImageView)imageView,uri,options,null);
    }

    /**
     * 对图片进行加载显示
     * @param imageView 显示图片的控件
     * @param url 图片的位置
     * @param options 显示图片的设置信息
     * @param listener 监听器
     */
    public void display(final LoaderImageView imageView, final String url, final DisplayOptions options, ImageLoadListener listener) {
        // A failed check ends the call with an unchecked exception before the library is used.
        if(imageView == null || !(imageView instanceof LoaderImageView)) {
            throw new RuntimeException("imageview must is LoaderImageView!");
        }
        // A null or empty url shows no picture: a load still pending for the view is cancelled and
        // the view is cleared, so a reused row keeps no earlier picture. The listener is never called.
        if(TextUtils.isEmpty(url)) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().cancelDisplayTask(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        DisplayImageOptions.Builder builder = null;
        if(null != options) {
            builder = new DisplayImageOptions.Builder();
            // Per-call options repeat cacheInMemory(true), cacheOnDisk(true) and RGB_565 from the defaults, but not
            // resetViewBeforeLoading(false) or ImageScaleType.EXACTLY.
            builder.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565);
            if(options.getCornerRadius() > 0) {
                builder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(options.getCornerRadius()));
            }
            // Checked after the corner radius, so when both are set the circle displayer replaces
            // the rounded one.
            if(options.isCircle()) {
                builder.displayer(new com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer());
            }
            if(options.getLoadingResId() > 0) {
                builder.showImageOnLoading(options.getLoadingResId());
            }
            if(options.getFailResId() > 0) {
                builder.showImageOnFail(options.getFailResId());
            }
            if (options.isBlur()) {
                builder.postProcessor(new BlurProcessor(this,options));
            }
        }
        String loadUrl = url;
        if(!url.startsWith("http://")) {
            if(url.startsWith("/")) {
                loadUrl = "file://" + url;
            }
        }
        // A new adapter is made for each call even when listener is null, in which case its
        // callbacks do nothing.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(loadUrl, imageView,
                (null != builder) ? builder.build() : null, new ImageLoadingAdapter(this,listener));
    }

    /**
     * Callback contract for display callers; ImageLoadingAdapter calls it from the library's
     * loading events.
     */
    public interface ImageLoadListener {
        public void onLoadingComplete(ImageView view, Bitmap bitmap, String path, Object... objs);
        public void onLoadingFailed(String path, Object... objs);
    }

}
