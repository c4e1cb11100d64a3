/*
 * A handler base that only keeps the context it was given; BannerHandler builds on it for the
 * banner pager.
 */
package braberio.youshon.com.mine.viewpager;

import android.content.Context;
import android.os.Handler;

public class ContextHandler extends Handler {
    Context context;


    public ContextHandler(Context context) {
        this.context = context;
    }
}
