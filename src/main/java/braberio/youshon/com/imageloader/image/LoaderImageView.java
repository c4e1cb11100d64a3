package braberio.youshon.com.imageloader.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image view that ImageLoader displays into. */
public class LoaderImageView extends ImageView {

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
