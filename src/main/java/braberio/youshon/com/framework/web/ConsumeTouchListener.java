/*
 * Touch listener that returns true for every event, so each touch is consumed and the view's own
 * touch handling never runs.
 */
package braberio.youshon.com.framework.web;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final ProgressWebView.ContentDelegate delegate;

    ConsumeTouchListener(ProgressWebView.ContentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
