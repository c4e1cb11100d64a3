/*
 * Home tab with a title bar and two swipeable pages. The left title icon opens the VIP screen and
 * the right one opens search. The pages are the nationwide list and YueListFragment, created by
 * TabPagerAdapter from their classes. The adapter attaches itself to the pager, and each added tab
 * is added in position order.
 */
package braberio.youshon.com.yue.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

import braberio.youshon.com.framework.uibase.ui.BaseTitleFragment;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.yue.view.PagerYueTabStrip;

public class YueHomeFragment extends BaseTitleFragment {

    public PagerYueTabStrip tabStrip;

    public ViewPager viewPager;

    public TabPagerAdapter adapter;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return AppResourceIds.LayoutRes.fragment_home_yue;
    }

    @Override
    protected void initView(View rootView) {
        titleBar.setCustomTitleBar(-1);
        titleBar.setTitle("约");
        titleBar.setLeftIcon(AppResourceIds.DrawableRes.w_y_vip);
        titleBar.setRightIcon(AppResourceIds.DrawableRes.w_liaotian_search);
        titleBar.setRightClickListener(new OpenSearchClickListener(this));
        titleBar.setLeftClickListener(new OpenVipClickListener(this));
        tabStrip = (PagerYueTabStrip) rootView.findViewById(AppResourceIds.IdRes.yue_tabs);
        viewPager = (ViewPager) rootView.findViewById(AppResourceIds.IdRes.yue_pager);
        // ViewPager does not accept a limit below one and uses one instead, so the page next to
        // the visible one is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        // A rebuilt view gets a new adapter; the pages live in this fragment's own manager.
        adapter = new TabPagerAdapter(getChildFragmentManager(), viewPager, getContext());
        // The adapter constructor has already set itself on the pager, so the tab strip is bound
        // to a pager that has an adapter.
        tabStrip.setViewPager(viewPager);
        // The order of the calls sets the position: index 0 is the nationwide list and index 1 is
        // YueListFragment.
        adapter.addTab(GlobalYueFragment.class, null);
        adapter.addTab(YueListFragment.class, null);
    }

    /**
     * A pager adapter over a list of fragment classes. Each page's fragment is built from its
     * class name and arguments when it is first needed.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final Context context;
        private final ViewPager viewPager;
        private final ArrayList<TabInfo> items = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, Context context) {
            super(fragmentManager);
            this.viewPager = viewPager;
            this.context = context;
            // The adapter sets itself on the pager here, so callers do not call setAdapter
            // themselves.
            this.viewPager.setAdapter(this);
        }

        public void addTab(Class<?> clssFrgmt, Bundle args) {
            TabInfo tab = new TabInfo(clssFrgmt, args);
            items.add(tab);
            // The pager is notified after each added tab, so tabs can be added after the adapter
            // is attached.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int id) {
            TabInfo info = items.get(id);
            // FragmentPagerAdapter asks for an item only when its manager has no fragment for that
            // position, so a page that already exists is reused. The class needs a public
            // no-argument constructor.
            return Fragment.instantiate(context, info.fragmentClass.getName(), info.arguments);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        static final class TabInfo {
            private final Class<?> fragmentClass;
            private final Bundle arguments;

            TabInfo(Class<?> _class, Bundle _args) {
                fragmentClass = _class;
                arguments = _args;
            }
        }
    }
}
