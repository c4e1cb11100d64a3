/*
 * Draws the microphone level as stacked white bars, one per level, from the bottom of the view up.
 */
package braberio.youshon.com.inbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Microphone level as up to 8 bars (the recorder reports 0..9).
 */
public class MicSpeedView extends View {

    private final Paint paint = new Paint();
    private int speed;

    public MicSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setSpeed(int speed) {
        // Levels above 8 are clamped, e.g. 9 draws 8 bars; a negative level draws nothing because
        // the loop never runs.
        this.speed = Math.min(speed, 8);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The height is split into 16 slices, and bar i fills odd slice 2i+1 counted from the
        // bottom, leaving gaps between bars. Bar i is (i+1)/8 of the width, e.g. the fourth bar is
        // half as wide as the view.
        float h = getHeight() / 16f;
        for (int i = 0; i < speed; i++) {
            float y = getHeight() - (2 * i + 1) * h;
            canvas.drawRect(0, y, getWidth() * (i + 1) / 8f, y + h, paint);
        }
    }
}
