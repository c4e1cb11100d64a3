/*
 * Drives the nearby-users grid: it wires the refresh and load-more listeners, requests a page and
 * redraws from the shared users list. page and hasMore are read and written by RefreshListener,
 * LoadMoreListener and YueUserListCallback, and users is filled by the callback. Call
 * initRecyclerView before the first reply arrives, because refreshView uses the adapter it
 * creates.
 */
package braberio.youshon.com.yue.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.recyclerview.RecyclerItemClickListener;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.YueGlobalEntity;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.yue.adapter.YueGridAdapter;
import braberio.youshon.com.yue.ui.YueListFragment;

public class YueUserListPresenter extends BaseController {

    /**
     * Pages start at 1. Refresh resets page to 1 and each load-more adds one, so the second
     * load-more after start asks for page 3.
     */
    int page = 1;
    boolean hasMore = true;
    YueListFragment view;
    private YueGridAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Stays null until the first successful page; refreshView treats null and empty alike.
     */
    ArrayList<YueGlobalEntity> users;

    /**
     * The fragment supplies every widget this presenter touches: the list, the refresh layout and
     * the empty view.
     */
    public YueUserListPresenter(YueListFragment view){
        this.view = view;
    }

    /**
     * Refresh goes through RefreshListener, which reloads page 1 with reset.
     */
    public void bindRefreshListener(){
        view.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * The null checks keep the adapter from being recreated on repeated calls; a rebuilt list view
     * gets a new layout manager.
     */
    public void initRecyclerView() {
        if (adapter == null) {
            adapter = new YueGridAdapter(users, view.getContext());
        }
        if (view.recyclerView.getLayoutManager() == null) {
            layoutManager = new GridLayoutManager(view.getActivity(), 3);
            view.recyclerView.setLayoutManager(layoutManager);
        }

        view.recyclerView.addScrollListener(false, false);
        view.recyclerView.setLoadMoreListener(new LoadMoreListener(this));
        view.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(view.getContext(), new UserItemClickListener()));
        view.recyclerView.setHasFixedSize(true);
        view.recyclerView.setAdapter(adapter);
        // The adapter is built with users, which may still be null at this point.
        adapter.notifyDataSetChanged();
    }

    public void loadUsers(boolean needLoading, boolean needReset) {
        String provinceId = null;
        String cityId = null;
        // needLoading is also passed to the callback, which dismisses this spinner later.
        if (needLoading) {
            LoadingManager.showEmptyLoading(view.getActivity());
        }
        HashMap<String, String> params = new HashMap<>();
        // The session's located city and province are used only when neither is -1.
        // String.valueOf never returns empty, so the check below is reached only as the fallback.
        if (UserSession.getInstance().getLocatedCityId() != -1 && UserSession.getInstance().getLocatedProvinceId() != -1) {
            cityId = String.valueOf(UserSession.getInstance().getLocatedCityId());
            provinceId = String.valueOf(UserSession.getInstance().getLocatedProvinceId());
        }

        if (TextUtils.isEmpty(cityId)) {
            // With no user info, both ids become empty strings and are still sent.
            cityId = UserSession.getInstance().getUserInfo() == null ? "" : UserSession.getInstance().getUserInfo().getCity() + "";
            provinceId = UserSession.getInstance().getUserInfo() == null ? "" : UserSession.getInstance().getUserInfo().getProvince() + "";
        }
        // page is read at send time, so the caller must already have advanced or reset it.
        params.put("a95", page + "");
        params.put("a69", UserSession.getInstance().getSex() + "");
        params.put("a38", UserSession.getInstance().getLongitude());
        params.put("a40", UserSession.getInstance().getLatitude());
        params.put("a67", provinceId);
        params.put("a9", cityId);
        // The callback gets needLoading and needReset so it can dismiss the spinner and choose
        // between replacing and appending.
        sendRequest(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.yueLoaction), 2, params),
                new YueUserListCallback(this, new FastJsonParser(), needLoading, needReset));
    }

    /**
     * On an empty list only the empty view changes; the adapter keeps whatever items it last had.
     */
    final void refreshView() {
        //更新adapter
        if (users == null || users.size() == 0) {
            view.emptyView.setVisibility(View.VISIBLE);
        } else {
            view.emptyView.setVisibility(View.GONE);
            adapter.setItems(users);
            adapter.notifyDataSetChanged();
        }
    }

    final void saveUsersToDb(ArrayList<YueGlobalEntity> users) {
        if (users != null && users.size() != 0) {
            // Each non-empty page gets its own thread, so writes from two pages can overlap.
            Thread thread = new Thread(new SaveYueUsersWorker(this, users));
            thread.start();
        }
    }

    private class UserItemClickListener extends RecyclerItemClickListener.SimpleItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // The bounds check ignores taps on positions the list no longer holds, such as
            // position 5 when users has 5 items.
            if (users != null && users.size() > position) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userPagerId", users.get(position).userId + "");
                params.put("userPagerAvatarUrl", users.get(position).getPhotoUrl());
                // Opens the user page by URI, passing the tapped user's id and photo URL.
                String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(params));
                UriRouter.getInstance().openUri(YueUserListPresenter.this.view.getActivity(), uri);
            }
        }
    }
}
