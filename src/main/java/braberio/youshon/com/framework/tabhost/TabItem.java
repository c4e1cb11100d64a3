/*
 * Holds one tab's configuration: its tag, order, resource ids for label text, icon and text
 * colour, optional arguments and indicator, plus a TabItemView attached through setItemView.
 * TabItemView groups the tab's root view, label TextView and TipBubble.
 */
package braberio.youshon.com.framework.tabhost;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class TabItem {
    private String tag;
    private int textRes;
    private int iconRes;
    private int order;
    private int colorRes;
    private Bundle args;
    private TabIcon indicator;
    private TabItemView itemView;

    /**
     * The int parameters are positional: order, then text, icon and colour resource ids; swapping
     * two of them still compiles.
     */
    public TabItem(String tag, int order, int textRes, int iconRes, int colorRes) {
        this.tag = tag;
        this.order = order;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public TabIcon getIndicator() {
        return indicator;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the colour resource id passed as colorRes, not a resolved colour value.
     */
    public int getTextColorRes() {
        return colorRes;
    }

    public Bundle getArgs() {
        return args;
    }

    public TabItemView getItemView() {
        return itemView;
    }

    public void setItemView(TabItemView itemView) {
        this.itemView = itemView;
    }

    public static class TabItemView {

        private View view;
        private TextView textView;
        private TipBubble bubble;

        public TabItemView(View view, TextView textView, TipBubble tipBubble) {
            this.view = view;
            this.textView = textView;
            this.bubble = tipBubble;
        }

        public View getView() {
            return view;
        }

        public TipBubble getBubble() {
            return bubble;
        }
    }

}
