package braberio.youshon.com.nearby.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.framework.location.LocationClient;
import braberio.youshon.com.framework.model.LocationEvent;
import braberio.youshon.com.framework.recyclerview.LoadMoreListener;
import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.BaseTitleFragment;
import braberio.youshon.com.nearby.presenter.NearbyListPresenter;
import braberio.youshon.com.res.R;
import braberio.youshon.com.res.ResourceIds;

/**
 * Nearby tab: the list of users around the own location, or a prompt to turn location on.
 */
public class NearbyFragment extends BaseTitleFragment implements View.OnClickListener, LoadMoreListener {

    public View contentLayout;

    public View emptyLayout;

    public View noLocationLayout;

    public LoadMoreRecyclerView recyclerView;

    public SwipeRefreshLayout refreshLayout;

    /** Set when the user leaves for the system settings, so the location is checked again on return. */
    public boolean goSettings = false;

    NearbyListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutRes.fragment_nearby;
    }

    @Override
    protected void initView(View rootView) {
        if (titleBar != null) {
            titleBar.reset();
            titleBar.setTitle("附近");
        }
        noLocationLayout = rootView.findViewById(ResourceIds.IdRes.nearby_nodate);
        emptyLayout = rootView.findViewById(ResourceIds.IdRes.reload_tv);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(ResourceIds.IdRes.nearby_swiperl);
        contentLayout = rootView.findViewById(R.id.nearby_content);
        recyclerView = (LoadMoreRecyclerView) rootView.findViewById(ResourceIds.IdRes.nearyby_list);
        recyclerView.setLoadMoreListener(this);
        recyclerView.addScrollListener(false, false);
        rootView.findViewById(ResourceIds.IdRes.open_gps).setOnClickListener(this);
        rootView.findViewById(ResourceIds.IdRes.say_hello_all_tv).setOnClickListener(this);
        emptyLayout.setOnClickListener(this);
        presenter = new NearbyListPresenter(this);
        presenter.bindListeners();
        presenter.start2();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Back from the system settings: locate again; the fix arrives as a LocationEvent.
        if (goSettings) {
            goSettings = false;
            LocationClient.getInstance().start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /** Posted before the session holds the new location, so it is handled after that post. */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(LocationEvent event) {
        presenter.start2();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.IdRes.open_gps) {
            presenter.showSettingsDialog();
        } else if (v.getId() == ResourceIds.IdRes.say_hello_all_tv) {
            presenter.updateSayHiVisibility();
        } else {
            presenter.start2();
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }
}
