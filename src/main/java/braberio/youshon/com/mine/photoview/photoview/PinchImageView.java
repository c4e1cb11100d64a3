/*
 * apply first fits and centers the drawable, then multiplies in the outer matrix that gestures
 * change. Because apply rebuilds the image matrix from scratch each time, outer alone holds the
 * user's pan and zoom. onTouchEvent handles dragging and pinching itself and passes every event to
 * a GestureDetector built with GestureListener. doubleTap and fling animate outer through the
 * shared animator, which a new first finger waits for and a second finger cancels.
 */
package braberio.youshon.com.mine.photoview.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可缩放的图片：图片先居中放入控件，再按手势平移(单指)、缩放(双指)、双击放大或还原、滑动惯性移动
 */
public class PinchImageView extends ImageView {
    static final int MODE_FREE = 0;
    static final int MODE_SCROLL = 1;
    static final int MODE_SCALE = 2;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * MODE_SCROLL once one finger is down, MODE_SCALE once a second finger joins, and MODE_FREE
     * after a finger lifts.
     */
    int touchMode = MODE_FREE;
    ValueAnimator animator;
    /**
     * These listeners are kept here instead of being passed to View, so only code that reads these
     * fields can invoke them.
     */
    OnClickListener clickListener;
    OnLongClickListener longClickListener;
    /**
     * outer holds only the user's transform on top of the fit; identity means the picture is
     * fitted and centered.
     */
    private final Matrix outer = new Matrix();
    private final GestureDetector detector;
    private float lastX, lastY, lastDistance;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is required for setImageMatrix in apply to take effect.
        setScaleType(ScaleType.MATRIX);
        detector = new GestureDetector(context, new GestureListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        longClickListener = l;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture drops the previous zoom and pan.
        outer.reset();
        apply();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is recomputed; outer is kept.
        apply();
    }

    /**
     * Reads the X scale of outer only, ignoring the base fit: 1 means fitted, 2 means twice the
     * fitted size. Every postScale here uses the same factor for X and Y, so X stands for both.
     */
    private float scale() {
        float[] values = new float[9];
        outer.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void apply() {
        Drawable d = getDrawable();
        // Skips until the view is laid out and the drawable has a real size, so the fit never
        // divides by zero.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix m = new Matrix();
        // Example: a 1000x500 picture in a 500x500 view gives fit 0.5, so the image is 250 pixels
        // high and is offset (500 - 250) / 2 = 125 from the top.
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        m.setScale(fit, fit);
        m.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2f, (getHeight() - d.getIntrinsicHeight() * fit) / 2f);
        // postConcat applies outer after the fit, so gesture offsets and pivot points are in view
        // coordinates.
        m.postConcat(outer);
        setImageMatrix(m);
    }

    /**
     * Needs at least two pointers; it is only called on POINTER_DOWN and on MOVE when more than
     * one pointer is down.
     */
    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // While a double-tap or fling animation runs, a new finger does not enter scroll
                // mode, so it cannot drag against the animation.
                if (animator == null || !animator.isRunning()) {
                    touchMode = MODE_SCROLL;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            // A second finger stops any animation and starts the pinch from the current distance
            // between the fingers.
            case MotionEvent.ACTION_POINTER_DOWN:
                cancelAnimator();
                touchMode = MODE_SCALE;
                lastDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging only moves the picture when it is zoomed in; at or below fitted size it
                // stays put.
                if (touchMode == MODE_SCROLL && scale() > 1f) {
                    outer.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    apply();
                } else if (touchMode == MODE_SCALE && event.getPointerCount() > 1) {
                    float d = distance(event);
                    // Scales by the ratio to the previous distance around the midpoint of the
                    // fingers, e.g. going from 100 to 120 pixels zooms by 1.2.
                    outer.postScale(d / lastDistance, d / lastDistance, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastDistance = d;
                    apply();
                }
                // The last position is updated on every move, even when nothing moved, so a later
                // drag step starts from the current point.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After one of two fingers lifts, the remaining finger does nothing until all
                // fingers are up.
                touchMode = MODE_FREE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch that ends below fitted size snaps back to the fitted picture; ending a
                // drag never does this.
                if (touchMode != MODE_SCROLL && scale() < 1f) {
                    outer.reset();
                    apply();
                }
                touchMode = MODE_FREE;
                break;
        }
        // The detector sees every event, including those already used for dragging and pinching.
        detector.onTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /** Zooms in around the tapped point, or back to the whole picture when already zoomed. */
    void doubleTap(final float x, final float y) {
        final float from = scale();
        // A zoomed-in picture goes back to scale 1; a picture at or below fitted size goes to 2,
        // e.g. 0.5 also goes to 2.
        final float to = from > 1f ? 1f : DOUBLE_TAP_SCALE;
        final Matrix start = new Matrix(outer);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Interpolates the scale and applies it relative to the starting matrix; e.g. from
                // 1 to 2, halfway gives s = 1.5, which scales start by 1.5 around the tap point.
                float s = from + (to - from) * (Float) animation.getAnimatedValue();
                outer.set(start);
                outer.postScale(s / from, s / from, x, y);
                // When zooming out, the last frame resets outer, so any leftover pan is cleared
                // and the picture is centered exactly.
                if (to == 1f && animation.getAnimatedFraction() == 1f) {
                    outer.reset();
                }
                apply();
            }
        });
        animator.start();
    }

    /** Keeps a zoomed picture moving after the finger leaves, slowing down to a stop. */
    void fling(final float velocityX, final float velocityY) {
        // No fling at or below fitted size, matching the rule for dragging.
        if (scale() <= 1f) {
            return;
        }
        // The animated value falls from 1 to 0, so each frame moves less: the step is velocity
        // times the value times 0.016.
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float k = (Float) animation.getAnimatedValue() * 0.016f;
                outer.postTranslate(velocityX * k, velocityY * k);
                apply();
            }
        });
        animator.start();
    }
}
