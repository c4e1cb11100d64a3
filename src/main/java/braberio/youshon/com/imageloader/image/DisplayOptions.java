/*
 * Holds the per-call display settings for ImageLoader.display, built through the nested Builder
 * and fixed once built, since the class has getters but no setters. Each Builder setter stores its
 * value and returns the builder for chaining. build copies every builder field into a new
 * DisplayOptions, so a builder can be changed and built again without touching earlier results.
 * ImageLoader reads the corner radius, circle flag, loading and fail resource ids and the blur
 * settings to assemble the library's options.
 */
package braberio.youshon.com.imageloader.image;

import android.widget.ImageView;

/**
 * 图像显示的选项
 *
 */
public final class DisplayOptions {

    /**
     * Resource id shown while loading; ImageLoader uses it only when it is greater than zero, so 0
     * means none.
     */
    private int loadingResId;

    private int failResId;

    private int decodeWidth;

    private int decodeHeight;

    private int maxWidth;

    private int maxHeight;

    private int emptyResId;

    /**
     * Radius handed to the rounded displayer; ImageLoader applies it only when it is above zero.
     */
    private int cornerRadius;

    private ImageView.ScaleType scaleType;

    /**
     * When true, ImageLoader's circle displayer replaces any rounded-corner displayer, because it
     * is set second.
     */
    private boolean circle = false;

    private boolean cacheOnDisk;

    private boolean blur = false;

    /**
     * Read only when blur is true; BlurProcessor truncates it to an int before blurring.
     */
    private float blurRadius;

    private DisplayOptions(Builder builder) {
        this.loadingResId = builder.loadingResId;
        this.failResId = builder.failResId;
        this.decodeWidth = builder.decodeWidth;
        this.decodeHeight = builder.decodeHeight;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.emptyResId = builder.emptyResId;
        this.cornerRadius = builder.cornerRadius;
        this.scaleType = builder.scaleType;
        this.circle = builder.circle;
        this.cacheOnDisk = builder.cacheOnDisk;
        this.blur = builder.blur;
        this.blurRadius = builder.blurRadius;
    }

    /**
     * 获取加载时显示的图像资源标识符
     * @return
     */
    public int getLoadingResId() {
        return loadingResId;
    }

    /**
     * 获取加载失败时显示的图像资源标识符
     * @return
     */
    public int getFailResId() {
        return failResId;
    }

    /**
     * 获取图像的圆角大小
     * @return
     */
    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean isCircle() {
        return circle;
    }

    public boolean isBlur() {
        return blur;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    /**
     * 图像显示选项的构建器。
     *
     */
    public static class Builder {

        private int loadingResId;

        private int failResId;

        private int decodeWidth;

        private int decodeHeight;

        private int maxWidth;

        private int maxHeight;

        private int emptyResId;

        private int cornerRadius;

        private ImageView.ScaleType scaleType;

        private boolean circle = false;

        private boolean cacheOnDisk;

        private boolean blur = false;

        private float blurRadius;

        /**
         * 设置加载时显示的图像资源标识符。
         * @param loadingResId
         * @return
         */
        public Builder setLoadingResId(int loadingResId) {
            this.loadingResId = loadingResId;
            return this;
        }

        /**
         * 设置图像的圆角半径
         * @param cornerRadius
         * @return
         */
        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * 设置是否显示圆形图片
         * @param circle
         * @return
         */
        public Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder setBlur(boolean blur) {
            this.blur = blur;
            return this;
        }

        public Builder setBlurRadius(float blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }

        /**
         * 创建图像的显示选项。
         * @return the DisplayOptions
         */
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }

}
