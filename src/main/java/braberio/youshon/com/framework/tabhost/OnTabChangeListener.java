package braberio.youshon.com.framework.tabhost;

/** Told before and after the tab host shows another tab (tags: from, to; from is null at first). */
public interface OnTabChangeListener {
    void onTabChangeBefore(String from, String to);

    void onTabChanged(String from, String to);
}
