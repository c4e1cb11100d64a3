/*
 * A small white, centred label on a red rounded background whose text and visibility both follow
 * setUnread.
 */
package braberio.youshon.com.framework.tabhost;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import braberio.youshon.com.framework.AppResources;

/** The unread count over a tab; hidden at 0. */
public class TipBubble extends TextView {

    public TipBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setBackgroundResource(AppResources.Drawable.shape_red_round_radius_20_bg);
    }

    public void setUnread(int unread) {
        // Counts above 99 read 99+, so 150 shows 99+. Zero and negative counts hide the view, and
        // it takes no layout space.
        setText(unread > 99 ? "99+" : String.valueOf(unread));
        setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
