/*
 * Holds a tab's state-list drawable, exposed through a getter, and the ImageView for its icon, set
 * through a setter.
 */
package braberio.youshon.com.framework.tabhost;

import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

public class TabIcon {
    private ImageView iconView;
    private StateListDrawable drawable;

    public StateListDrawable getDrawable() {
        return drawable;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }
}
