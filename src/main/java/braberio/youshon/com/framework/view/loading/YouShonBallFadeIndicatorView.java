/*
 * Draws a ring of 12 dots around a fixed centre and, while animating, redraws every 50 ms with the
 * pattern shifted one position. Each draw paints all 12 dots twice, first in the loading
 * background colour, then in the indicator colour, with sizes growing from the current frame
 * onward, and posts an IndicatorTicker that advances currentFrame and invalidates. startAnimation
 * and stopAnimation just set the flag and redraw, so the loop ends at the first draw after
 * stopping.
 */
package braberio.youshon.com.framework.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.framework.R;

/**
 * 加载进度view
 *
 */
public class YouShonBallFadeIndicatorView extends View {
    private boolean isAnimating = false;
    private int indicatorColor = R.color.colorCmRed;
    private float dotSize = 0.8f;
    private int centerX;
    private int centerY;
    private int radius;
    private Paint paint;
    /**
     * Package-visible so IndicatorTicker can advance it; ranges 0 to 11, one value per dot
     * position.
     */
    int currentFrame = 0;

    public YouShonBallFadeIndicatorView(Context context) {
        super(context);
        initPaint();
    }

    public YouShonBallFadeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public YouShonBallFadeIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isAnimating) {
            drawFadingDots(currentFrame, canvas);
            drawGrowingDots(currentFrame, canvas);
            // A new ticker is posted on every animated draw, so 12 frames at 50 ms make one full
            // turn in about 600 ms.
            postDelayed(new IndicatorTicker(this), 50);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Starting at frame, dot i (0 to 11) gets radius dotSize + i/3 dp, from 0.8 dp up to about
     * 4.47 dp at the position just before frame, wrapping past 11 to 0.
     */
    private void drawFadingDots(int frame, Canvas canvas) {
        applyLoadingPaint();
        float size = 0.0f;
        for (int i = 0; i <= 11; i++) {
            int[] coordinate = computeDotPosition(frame);
            drawDot(coordinate, DisplayUtil.dpToPx(getContext(), size / 3.0f + dotSize), canvas);
            size += 1.0f;
            frame++;
            if (frame >= 12) {
                frame = 0;
            }
        }
    }

    private void drawGrowingDots(int frame, Canvas canvas) {
        // Same positions and sizes as drawFadingDots, drawn afterwards in the indicator colour so
        // these dots lie on top.
        applyIndicatorPaint();
        float size = 0f;
        for (int i = 0; i <= 11; i++) {
            int[] coordinate = computeDotPosition(frame);
            drawDot(coordinate, DisplayUtil.dpToPx(getContext(), size / 3.0f + dotSize), canvas);
            size += 1.0f;
            frame++;
            if (frame >= 12) {
                frame = 0;
            }
        }
    }

    private void drawDot(int[] coordinate, int dotSize, Canvas canvas) {

        canvas.drawCircle((float) coordinate[0], (float) coordinate[1], (float) dotSize, paint);
    }

    private int[] computeDotPosition(int currentFrame) {
        // Each frame is 30 degrees, converted to radians; with y growing downward, frame 0 sits
        // right of centre and frame 3 directly below, so rising frames go clockwise.
        float degree = (float) (currentFrame * 30);

        int[] position = new int[2];

        int x = centerX + (int) (radius * Math.cos(degree * 3.1415925f / 180));
        int y = centerY + (int) (radius * Math.sin(degree * 3.1415925f / 180));
        position[0] = x;
        position[1] = y;

        return position;
    }

    /**
     * Takes a colour resource id, not a colour value; later animated draws pick it up through
     * applyIndicatorPaint.
     */
    public void setIndicatorColor(int colorId) {
        indicatorColor = colorId;
        if (paint != null)
            paint.setColor((getResources().getColor(indicatorColor)));
    }

    public void startAnimation() {
        isAnimating = true;
        invalidate();
    }

    public void stopAnimation() {
        isAnimating = false;
        invalidate();
    }

    private void applyLoadingPaint() {
        if (paint == null)
            paint = new Paint();
        paint.setColor((getResources().getColor(R.color.colorLoadingBg)));
    }

    private void applyIndicatorPaint() {
        if (paint == null)
            paint = new Paint();
        paint.setColor((getResources().getColor(indicatorColor)));
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor((getResources().getColor(indicatorColor)));
        // The centre is half of 90 dp in pixels and the radius 30 px less; at density 2, 90 dp is
        // 180 px, giving centre (90, 90) and radius 60.
        centerX = (int) ((dpToPx(90) / 2.0f));
        centerY = centerX;
        radius = centerY - 30;
    }


    private int dpToPx(int dp) {
        return DisplayUtil.dpToPx(getContext(), dp);
    }

}
