/*
 * Draws a circular progress indicator: a full background ring, an optional centered label made of
 * a fixed text prefix and the percentage, and an arc or filled wedge for the progress share. The
 * constructor reads the colors, text size, ring width, maximum, label visibility and style from
 * styled attributes, with resource defaults. setProgress stores a clamped value and requests a
 * redraw. onDraw reads the fields on every pass, so the other setters take effect at the next
 * redraw, which they do not request themselves.
 */
package braberio.youshon.com.mine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import braberio.youshon.com.util.Logger;
import braberio.youshon.com.mine.MineResources;

/**
 * 圆形进度条
 */
public class RoundProgressBar extends View {
    /**
     * 画笔对象
     */
    private Paint paint = new Paint();
    /**
     * 圆环的颜色
     */
    private int circleColor;

    /**
     * 圆环进度的颜色
     */
    private int roundProgressColor;

    /**
     * 中间进度百分比字符的大小
     */
    private float textSize;

    /**
     * 中间进度百分比字符的颜色
     */
    private int textColor;

    /**
     * 圆环的宽度
     */
    private float roundWidth;

    /**
     * 最大进度
     */
    private int max;

    /**
     * 当前进度
     */
    private int progress;
    /**
     * 是否显示中间的进度
     */
    private boolean textIsDisplayable;

    /**
     * 进度的风格，实心或者空心
     */
    private int style;


    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here with null attributes and default style 0.
     * Attributes missing from XML fall back to resource colors and dimensions, max falls back to
     * 16, the label is shown, and style 0, the stroked arc, is used.
     */
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        /**
         * 获取自定义属性和分析
         *
         */
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                MineResources.styleable.RoundProgressBar);

        //获取自定义属性和默认值
        circleColor = mTypedArray.getColor(MineResources.styleable.RoundProgressBar_roundColor, context.getResources().getColor(MineResources.color.progress_roundColor));
        roundProgressColor = mTypedArray.getColor(MineResources.styleable.RoundProgressBar_roundProgressColor, context.getResources().getColor(MineResources.color.progress_roundProgressColor));
        // The text color falls back to the same resource as the ring color, not the progress
        // color.
        textColor = mTypedArray.getColor(MineResources.styleable.RoundProgressBar_textColor, context.getResources().getColor(MineResources.color.progress_roundColor));
        textSize = mTypedArray.getDimension(MineResources.styleable.RoundProgressBar_textSize, context.getResources().getDimension(MineResources.dimen.text_size_7));
        roundWidth = mTypedArray.getDimension(MineResources.styleable.RoundProgressBar_roundWidth, context.getResources().getDimension(MineResources.dimen.dp_value_2));
        max = mTypedArray.getInteger(MineResources.styleable.RoundProgressBar_max, 16);
        textIsDisplayable = mTypedArray.getBoolean(MineResources.styleable.RoundProgressBar_textIsDisplayable, true);
        style = mTypedArray.getInt(MineResources.styleable.RoundProgressBar_style, 0);

        // The typed array is released back to the system once every value has been read, so it
        // must not be read after this.
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the width is used for both the x and y of the center, so the circle is centered
        // only when the view is square.
        int centre = getWidth() / 2; //获取圆心的x坐标
        // Half the stroke width is subtracted so the stroke stays inside the view. For example,
        // width 100 and ring width 8 give center 50 and radius 46, so the stroke covers 42 to 50
        // from the center.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径

        // One paint is shared by the ring, the label and the arc, so each step sets its own color,
        // stroke width and style before drawing.
        paint.setColor(circleColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环
        Logger.log("log"+centre);
        //画进度百分比
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // Casting to float first avoids integer division, and the result is truncated, not
        // rounded. For example, progress 4 of max 16 gives 0.25, so percent is 25.
        int percent = (int)(((float)progress / (float)max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText("资料"+ percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        if(textIsDisplayable){
            // x starts half the text width left of the center. The baseline sits half the text
            // size below the center, which roughly centers the glyphs vertically.
            canvas.drawText("资料"+ percent + "%", centre - textWidth / 2, centre + textSize / 2, paint);
        }

        //画圆弧 ，画圆环的进度
        //设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(roundProgressColor);  //设置进度的颜色
        // The arc bounds are the square around the ring's circle, so the progress arc lies exactly
        // over the background ring.
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

        // Only styles 0 and 1 draw progress; any other value leaves just the ring and the label.
        switch (style){
            case 0 :{
                paint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer math, multiplying before dividing. For example, progress
                // 4 of max 16 gives 1440 / 16 = 90 degrees, starting at the 3 o'clock position and
                // running clockwise.
                canvas.drawArc(oval, 0, 360 * progress / max, false, paint);
                break;
            }
            case 1 : {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The filled style draws a pie wedge through the center and draws nothing when
                // progress is zero.
                if(progress != 0)
                    canvas.drawArc(oval, 0, 360 * progress / max, true, paint);
            }
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Negative values are rejected. Changing max neither re-clamps the stored progress nor
     * triggers a redraw.
     */
    public synchronized void setMax(int max) {
        if(max < 0){
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw. Values above max are clamped before storing, so 20 with max 16 stores
     * 16.
     */
    public synchronized void setProgress(int progress) {
        if(progress < 0){
            throw new IllegalArgumentException("progress not less than 0");
        }
        if(progress > max){
            progress = max;
        }
        if(progress <= max){
            this.progress = progress;
            // Unlike invalidate, postInvalidate may be called from any thread, so progress can be
            // updated from a worker thread.
            postInvalidate();
        }
    }

    public int getCricleColor() {
        return circleColor;
    }

    /**
     * The color and size setters only store the value; it appears on the next redraw, for example
     * after setProgress.
     */
    public void setCricleColor(int cricleColor) {
        this.circleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
