/*
 * Each added tab gets a TabInfo holding its tag, fragment class and arguments, while the TabHost
 * itself gets an empty placeholder view from createTabContent. addTab detaches any fragment left
 * attached from a restored FragmentManager, so that only a switch attaches one. onTabChanged
 * detaches the shown tab's fragment and attaches the new one, creating it on its first visit, and
 * tells the optional listener before and after. finishSetup switches to the host's current tab at
 * once, so it follows the addTab calls.
 */
package braberio.youshon.com.framework.tabhost;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one fragment per tab of a TabHost in the container: the fragment of the current tab is
 * attached, the previous one detached (its view is built anew when it comes back).
 */
public class FragmentTabManager implements TabHost.OnTabChangeListener, TabHost.TabContentFactory {
    private final Context context;
    private final TabHost tabHost;
    private final int containerId;
    private final FragmentManager fragmentManager;
    /**
     * Kept in insertion order; onTabChanged searches it by tag.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    /**
     * This is null until the first switch, so that switch reports from as null and detaches
     * nothing.
     */
    private TabInfo currentTab;
    private OnTabChangeListener tabChangeListener;

    static final class TabInfo {
        final String tag;
        final Class<?> fragmentClass;
        final Bundle args;
        /**
         * This is null until the tab is first shown or a fragment with its tag is found in the
         * FragmentManager; once set, it is kept and reattached.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    public FragmentTabManager(Context context, TabHost tabHost, int containerId, FragmentManager fragmentManager) {
        this.context = context;
        this.tabHost = tabHost;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
    }

    public void addTab(TabHost.TabSpec tabSpec, Class fragmentClass, Bundle args) {
        // The TabHost asks this factory for content; the real content is the fragment in the
        // container.
        tabSpec.setContent(this);
        TabInfo info = new TabInfo(tabSpec.getTag(), fragmentClass, args);
        // After recreation, the FragmentManager may already hold this tab's fragment under its
        // tag. Reusing it avoids a second copy, and detaching it keeps it hidden until its tab is
        // chosen.
        info.fragment = fragmentManager.findFragmentByTag(info.tag);
        if (info.fragment != null && !info.fragment.isDetached()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.detach(info.fragment);
            transaction.commitAllowingStateLoss();
        }
        tabs.add(info);
        tabHost.addTab(tabSpec);
    }

    /** All tabs are added: from now on tab changes switch fragments, starting with the current tab. */
    public void finishSetup() {
        tabHost.setOnTabChangedListener(this);
        onTabChanged(tabHost.getCurrentTabTag());
    }

    public void setTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /** Draws the tab bar's top line at the given height behind the listed (taller) tabs. */
    public void addDividers(List indices, int height) {
        for (Object index : indices) {
            View tab = tabHost.getTabWidget().getChildTabViewAt((Integer) index);
            // Each index must be an Integer, or the cast throws. Width and height are read now,
            // and a tab view not yet laid out reports 0 for both.
            tab.setBackgroundDrawable(new TabDividerDrawable(this, tab.getWidth(), tab.getHeight(), height));
        }
    }

    @Override
    public View createTabContent(String tag) {
        // An empty placeholder: the TabHost's own content area shows nothing for any tab.
        return new View(context);
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = null;
        // Tags are matched with equals and the loop does not stop early, so with duplicate tags
        // the last matching tab wins.
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // An unknown tag, or the tab already shown, changes nothing and tells the listener
        // nothing.
        if (newTab == null || newTab == currentTab) {
            return;
        }
        String from = currentTab == null ? null : currentTab.tag;
        if (tabChangeListener != null) {
            tabChangeListener.onTabChangeBefore(from, tabId);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentTab != null && currentTab.fragment != null) {
            transaction.detach(currentTab.fragment);
        }
        if (newTab.fragment == null) {
            // On the first visit, the fragment is built from its class name and the tab's args,
            // then added under the tab's tag so that addTab can find it after recreation.
            newTab.fragment = Fragment.instantiate(context, newTab.fragmentClass.getName(), newTab.args);
            transaction.add(containerId, newTab.fragment, newTab.tag);
        } else {
            transaction.attach(newTab.fragment);
        }
        // Allowing state loss lets a switch commit after the state is saved, though that switch is
        // then not restored with the activity.
        transaction.commitAllowingStateLoss();
        // currentTab is set before the after-listener runs, so that listener already sees the new
        // tab as the shown one.
        currentTab = newTab;
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(from, tabId);
        }
    }
}
