/*
 * Draws a fixed-size background: a transparent top area, a grey hairline divider and a white strip
 * of dividerHeight below it.
 */
package braberio.youshon.com.framework.tabhost;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

class TabDividerDrawable extends Drawable {
    final FragmentTabManager owner;
    final int width;
    final int height;
    final int dividerHeight;

    TabDividerDrawable(FragmentTabManager fragmentTabManager,
                       int w, int h, int dividerHeight) {
        this.owner = fragmentTabManager;
        this.width = w;
        this.height = h;
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        // Transparent area on top, a grey line, then a white area of dividerHeight below it
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(0x00000000);
        // Sizes come from the stored width and height, not getBounds. Example: height 50 and
        // dividerHeight 10 give a clear area to y 40, the line at y 40 and white from y 41 to 50.
        canvas.drawRect(0, 0, this.width, this.height - this.dividerHeight, backgroundPaint);
        Paint dividerPaint = new Paint();
        dividerPaint.setColor(0xffdddddd);
        canvas.drawLine(0, this.height - this.dividerHeight, this.width, this.height - this.dividerHeight, dividerPaint);
        Paint lowerPaint = new Paint();
        lowerPaint.setColor(0xffffffff);
        canvas.drawRect(0, this.height - this.dividerHeight + 1, this.width, this.height, lowerPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the top area leaves whatever lies behind it visible.
        return PixelFormat.TRANSLUCENT;
    }
}
