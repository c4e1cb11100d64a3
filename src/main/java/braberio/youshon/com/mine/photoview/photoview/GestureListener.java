/*
 * Turns gestures detected on a PinchImageView into its actions. A double tap calls doubleTap, a
 * fling calls fling, and single taps and long presses go to the view's stored listeners. Double
 * tap and fling each need a specific touch mode and are ignored while the view's animator is
 * running.
 */
package braberio.youshon.com.mine.photoview.photoview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final PinchImageView pinchImageView;


    GestureListener(PinchImageView pinchImageView) {
        this.pinchImageView = pinchImageView;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Accepted only in MODE_SCROLL with no animation in progress, so a new zoom never starts
        // on top of one already playing.
        if (pinchImageView.touchMode == PinchImageView.MODE_SCROLL
                && (pinchImageView.animator == null || !pinchImageView.animator.isRunning())) {
            pinchImageView.doubleTap(e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The detector confirms a single tap only after ruling out a double tap, so the click
        // listener does not fire on the first tap of a double tap.
        if (pinchImageView.clickListener != null) {
            pinchImageView.clickListener.onClick(pinchImageView);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (pinchImageView.longClickListener != null) {
            pinchImageView.longClickListener.onLongClick(pinchImageView);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Accepted only in MODE_FREE with no animation running; the method returns true whether or
        // not it acted.
        if (pinchImageView.touchMode == PinchImageView.MODE_FREE
                && (pinchImageView.animator == null || !pinchImageView.animator.isRunning())) {
            pinchImageView.fling(velocityX, velocityY);
        }
        return true;
    }
}
