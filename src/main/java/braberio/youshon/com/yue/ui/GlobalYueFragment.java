/*
 * Shows the nationwide user list. onCreateView finds the list, refresh layout and reload text,
 * then has GlobalYuePresenter set them up and start the first load. While the fragment is resumed,
 * sticky version and one-key login events arrive on the main thread and are passed on to that same
 * presenter.
 */
package braberio.youshon.com.yue.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.framework.model.OneLoginEvent;
import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.BaseFragment;
import braberio.youshon.com.httpclient.entity.VersionEntity;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.yue.presenter.GlobalYuePresenter;

/**
 * Nationwide user list. It reacts to version and one-key login events from the EventBus.
 */
public class GlobalYueFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefresh;

    public LoadMoreRecyclerView recyclerView;

    public TextView reloadText;

    /**
     * Created in onCreate and kept across view rebuilds, so the list state the presenter holds
     * (users, page number, next-page flag) outlives a destroyed view.
     */
    GlobalYuePresenter presenter;

    /**
     * Set the first time a one-key login event starts the recommend load, so later replays of that
     * sticky event do not start it again.
     */
    public boolean loaded = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        if (presenter == null) {
            presenter = new GlobalYuePresenter(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // Inflated with no parent, so layout parameters declared on the layout's root view are not
        // applied.
        View view = inflater.inflate(AppResourceIds.LayoutRes.fragment_global, null);
        recyclerView = (LoadMoreRecyclerView) view.findViewById(AppResourceIds.IdRes.yue_all_recylerview);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(AppResourceIds.IdRes.yue_all_swiperl);

        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
                .holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        reloadText = (TextView) view.findViewById(AppResourceIds.IdRes.yue_reload_tv);
        // Called only after the views above are found, because the list response handler reaches
        // fragment.recyclerView and fragment.swipeRefresh through the presenter.
        presenter.initRefresh();
        presenter.initList();
        presenter.loadUsers(true, false);
        reloadText.setOnClickListener(new GlobalReloadClickListener(this));
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause limits delivery to the resumed
        // state. Both subscribers are sticky, so each registration replays the latest posted
        // version and login events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VersionEntity entity) {
        presenter.setVersion(entity);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OneLoginEvent oneLoginEvent) {
        // Example: the first replay with isOneLogin() true sets loaded and calls loadRecommend.
        // Any later replay, or one with isOneLogin() false, calls checkUpdate instead.
        if (!loaded && oneLoginEvent.isOneLogin()) {
            loaded = true;
            presenter.loadRecommend();
        } else {
            presenter.checkUpdate();
        }
    }
}
