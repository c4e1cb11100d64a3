/*
 * Shows a grid of users with pull-to-refresh and a tappable empty view, and leaves all loading to
 * a presenter. onCreate makes that presenter, and initView looks up the three views, then has the
 * presenter bind refresh, set up the list and start a first load.
 */
package braberio.youshon.com.yue.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.BaseFragment;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.yue.presenter.YueUserListPresenter;

/**
 * Same-region user grid (tab 1 of the home screen).
 */
public class YueListFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;

    public LoadMoreRecyclerView recyclerView;

    public View emptyView;

    YueUserListPresenter presenter;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // An existing presenter is kept, so repeated onCreate calls on the same fragment object
        // reuse it and its state.
        if (presenter == null) {
            presenter = new YueUserListPresenter(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return AppResourceIds.LayoutRes.fragment_loaction;
    }

    @Override
    protected void initView(View rootView) {
        // All three views are assigned before the presenter calls below, so they are set by the
        // time those calls run.
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(AppResourceIds.IdRes.yue_loc_swiperl);
        recyclerView = (LoadMoreRecyclerView) rootView.findViewById(AppResourceIds.IdRes.yue_loc_recylerview);
        emptyView = rootView.findViewById(AppResourceIds.IdRes.yue_reload_tv);
        presenter.bindRefreshListener();
        presenter.initRecyclerView();
        presenter.loadUsers(true, false);
        emptyView.setOnClickListener(new YueListReloadClickListener(this));
    }
}
