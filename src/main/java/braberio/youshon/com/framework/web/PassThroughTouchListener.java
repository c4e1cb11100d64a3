/*
 * Touch listener that returns false for every event, so no touch is consumed and the view's own
 * touch handling runs as usual.
 */
package braberio.youshon.com.framework.web;

import android.view.MotionEvent;
import android.view.View;

class PassThroughTouchListener implements View.OnTouchListener {
    final ProgressWebView.ContentDelegate delegate;

    PassThroughTouchListener(ProgressWebView.ContentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
