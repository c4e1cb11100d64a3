package braberio.youshon.com.framework.tabhost;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.framework.AppResources;

public class TabHostWrapper {
    private static String TAG = "TabHostWrapper";

    private Context context;
    private TabHost tabHost;
    private TabItem[] tabs;
    FragmentTabManager tabManager;
    boolean initialized = false;

    public TabHostWrapper(Context context, TabHost tabHost, FragmentManager fragmentManager) {
        this.context = context;
        this.tabHost = tabHost;
        this.tabManager = new FragmentTabManager(context, tabHost, android.R.id.tabcontent, fragmentManager);
        this.tabHost.setup();
    }

    public void setTabChangeListener(OnTabChangeListener tabChangeListener) {
        tabManager.setTabChangeListener(tabChangeListener);
    }

    public void setupTabs(TabItem[] tabs, Class[] fragments) {

        List<Integer> dividerIndexList = new ArrayList<>();
        this.tabs = tabs;
        boolean allIconLess = allTabsIconless(tabs);
        if (tabs != null && fragments != null) {
            for (int idx = 0; idx < tabs.length; idx++) {

                TabItem item = tabs[idx];
                Class fragment = fragments[idx];
                TabItem.TabItemView itemView = createTabView(item);

                View view = itemView.getView();
                LinearLayout.LayoutParams params = createTabParams(allIconLess);
                view.setLayoutParams(params);
                tabManager.addTab(tabHost.newTabSpec(item.getTag()).setIndicator(view),
                        fragment, item.getArgs());
                item.setItemView(itemView);

                if (!allIconLess) {
                    if (item.getIconRes() > 0) {
                        view.getViewTreeObserver().addOnPreDrawListener(new TabPreDrawListener(this, view, dividerIndexList));
                    }
                    if (item.getIndicator() != null) {
                        dividerIndexList.add(idx);
                    }
                }
            }
        }

        tabManager.finishSetup();
    }

    private boolean allTabsIconless(TabItem[] tabs) {
        boolean allIconless = true;
        for (TabItem item : tabs) {
            if (item.getIconRes() > 0) {
                allIconless = false;
                break;
            }
        }
        return allIconless;
    }

    private LinearLayout.LayoutParams createTabParams(boolean allIconLess) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                allIconLess ? DisplayUtil.dipToPx(context, 46.0f) : ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    private TabItem findTab(String tag) {
        for (int i = 0; i < tabs.length; i++) {
            if (StringUtil.equals(tag, tabs[i].getTag())) {
                return tabs[i];
            }
        }
        return null;
    }

    public void setUnreadCount(String tag, int unread) {
        TabItem tab = findTab(tag);
        if (tab != null) {
            tab.getItemView().getBubble().setUnread(unread);
        } else
            Logger.warn(TAG, "tag name illegal!");
    }

    private TabItem.TabItemView createTabView(TabItem item) {

        View v = LayoutInflater.from(context).inflate(AppResources.Layout.widget_tab, null);
        TextView textView = (TextView) v.findViewById(AppResources.Id.tab_widget_text);
        ImageView imagView = (ImageView) v.findViewById(AppResources.Id.tab_widget_icon);
        TipBubble bubble = (TipBubble) v.findViewById(AppResources.Id.msg_count);

        if (item.getTextRes() > 0) {
            textView.setText(item.getTextRes());
        } else {
            textView.setVisibility(View.GONE);
        }

        if (item.getIconRes() > 0) {
            imagView.setImageResource(item.getIconRes());
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imagView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            imagView.setLayoutParams(params);
            imagView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            TabIcon x = item.getIndicator();
            imagView.setImageDrawable(x.getDrawable());
            x.setIconView(imagView);
            imagView.invalidate();
        }

        if (item.getTextColorRes() > 0) {
            textView.setTextColor(context.getResources().getColorStateList(item.getTextColorRes()));
        }

        return new TabItem.TabItemView(v, textView, bubble);
    }

    public void setCurrentTab(String tag) {
        tabHost.setCurrentTabByTag(tag);
    }
}
