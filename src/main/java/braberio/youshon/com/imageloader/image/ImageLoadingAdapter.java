/*
 * Adapts the library's loading events to the caller's ImageLoader.ImageLoadListener, forwarding
 * only failure and completion, and only when a listener was given; started and cancelled events
 * are ignored.
 */
package braberio.youshon.com.imageloader.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadingAdapter implements ImageLoadingListener {

    final ImageLoader owner;
    final ImageLoader.ImageLoadListener listener;

    ImageLoadingAdapter(ImageLoader owner,ImageLoader.ImageLoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        if(null != listener) {
            listener.onLoadingFailed(s, null, null);
        }
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if(null != listener) {
            // The listener receives the view cast to ImageView and the URI, with null in place of
            // the bitmap.
            listener.onLoadingComplete((ImageView) view, null, s);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
