/*
 * Connects DisplayOptions to the image library's post-processing step: process blurs each bitmap
 * through BlurHelper and truncates the float blur radius to an int, so 7.9 becomes 7.
 */
package braberio.youshon.com.imageloader.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class BlurProcessor implements BitmapProcessor {

    final ImageLoader owner;
    final DisplayOptions options;

    BlurProcessor(ImageLoader owner,DisplayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return BlurHelper.blur(bitmap,(int)options.getBlurRadius(),false);
    }
}
