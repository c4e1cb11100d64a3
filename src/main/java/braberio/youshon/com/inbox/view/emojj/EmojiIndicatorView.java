/*
 * Draws a horizontal row of image dots, one for each emoji page, with exactly one dot showing the
 * selected drawable. setCount builds the dots and marks the first dot of each call as selected.
 * updateSelection moves the mark from one index to another. The indicators list holds the dots in
 * the same order they were added as children, so a list index is also a page position. EmojiView
 * calls setCount once during init and updateSelection on every page change.
 */
package braberio.youshon.com.inbox.view.emojj;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.inbox.AppResource;

public class EmojiIndicatorView extends LinearLayout {
    private Context context;
    protected Drawable normalDrawable;
    protected Drawable selectedDrawable;
    /**
     * A single LayoutParams instance is given to every dot, so changing its fields later changes
     * the spacing of all dots at once.
     */
    protected LinearLayout.LayoutParams itemLayoutParams;

    private ArrayList<ImageView> indicators;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        indicators = new ArrayList<ImageView>();
        normalDrawable = context.getResources().getDrawable(AppResource.Mipmap.w_indicator_nomal);
        selectedDrawable = context.getResources().getDrawable(AppResource.Mipmap.w_indicator_select);
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 4dp left margin is converted to pixels for the current screen density. The first dot
        // gets the margin too, so the whole row starts 4dp in from its left edge.
        itemLayoutParams.leftMargin = DisplayUtil.dpToPx(context, 4f);
    }

    /**
     * Appends dots without removing existing ones, so a second call adds more children and
     * continues the list indexes after the first batch. A count of zero or less adds nothing.
     */
    public void setCount(int count){
        for (int i = 0;i<count;i++){
            ImageView imageView = new ImageView(context);
            if (i == 0){
                imageView.setImageDrawable(selectedDrawable);
            }else{
                imageView.setImageDrawable(normalDrawable);
            }
            imageView.setLayoutParams(itemLayoutParams);
            addView(imageView);
            indicators.add(imageView);
        }
    }

    /**
     * Both positions must be in the range 0 to indicators.size() - 1, or ArrayList.get throws
     * IndexOutOfBoundsException. The old dot is cleared before the new one is set, so passing the
     * same index twice, as in (2, 2), leaves that dot selected.
     */
    public void updateSelection(int currentPos,int to){
        ImageView currentIndicator = indicators.get(currentPos);
        ImageView toIndicator = indicators.get(to);
        if (currentIndicator != null){
            currentIndicator.setImageDrawable(normalDrawable);
        }
        if (toIndicator != null){
            toIndicator.setImageDrawable(selectedDrawable);
        }
    }
}
