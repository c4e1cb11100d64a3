/*
 * Drives the nationwide user grid of GlobalYueFragment. loadUsers posts the page number and the
 * session user's sex, with GlobalListCallback as the reply handler. The two listeners set pageNum
 * and hasNext before calling it again, and refreshList then shows either the reload text or the
 * adapter rows. The presenter also requests recommended users for a RecommendDialog, starts
 * threads to save users or run SayHiTask, and decides when to show an update prompt.
 */
package braberio.youshon.com.yue.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.utils.MessageTimeUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.recyclerview.RecyclerItemClickListener;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.upapp.UpdateChecker;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.entity.VersionEntity;
import braberio.youshon.com.httpclient.entity.YueGlobalEntity;
import braberio.youshon.com.yue.adapter.YueGridAdapter;
import braberio.youshon.com.yue.ui.GlobalYueFragment;
import braberio.youshon.com.yue.view.RecommendDialog;

/**
 * Loads the nationwide user grid page by page, offers a recommendation dialog and checks whether to
 * show an update prompt.
 */
public class GlobalYuePresenter extends BaseController {

    GlobalYueFragment fragment;
    /**
     * Read by the adapter at creation, by refreshList and by item clicks; no method of this class
     * assigns it, so it may still be null.
     */
    ArrayList<YueGlobalEntity> globalUsers;
    private YueGridAdapter adapter;
    private GridLayoutManager layoutManager;
    private VersionEntity version;
    /**
     * pageNum starts at 1 and is sent as a95; hasNext decides whether GlobalLoadMoreListener asks
     * for another page.
     */
    int pageNum = 1;
    boolean hasNext = true;

    public GlobalYuePresenter(GlobalYueFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The adapter is created only on the first call, a layout manager for each new list view. The
     * grid has 3 columns.
     */
    public void initList() {
        // The adapter is built over whatever globalUsers holds at this moment, possibly null.
        if (this.adapter == null) {
            this.adapter = new YueGridAdapter(globalUsers, this.fragment.getContext());
        }
        // A layout manager already set on the view is kept, so a repeated call does not replace
        // it.
        if (this.fragment.recyclerView.getLayoutManager() == null) {
            this.layoutManager = new GridLayoutManager(this.fragment.getActivity(), 3);
            this.fragment.recyclerView.setLayoutManager(this.layoutManager);
        }
        this.fragment.recyclerView.addScrollListener(false, false);
        this.fragment.recyclerView.setLoadMoreListener(new GlobalLoadMoreListener(this));
        this.fragment.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this.fragment.getContext(), new GlobalItemClickListener()));
        this.fragment.recyclerView.setHasFixedSize(true);
        this.fragment.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();

    }

    public void initRefresh() {
        this.fragment.swipeRefresh.setOnRefreshListener(new GlobalRefreshListener(this));
    }

    /**
     * loading shows a full-screen loading view first; refresh is only handed on to
     * GlobalListCallback. pageNum is read at call time, so callers must change it before calling.
     */
    public void loadUsers(boolean loading, boolean refresh) {
        if (loading) {
            LoadingManager.showEmptyLoading(this.fragment.getActivity());
        }
        HashMap<String, String> condition = new HashMap<String, String>();
        condition.put("a95", "" + pageNum);
        condition.put("a69", "" + UserSession.getInstance().getSex());
        request(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.yueGlobal),
                2, condition), new GlobalListCallback(this, new FastJsonParser(), loading, refresh));
    }

    final void refreshList() {
        // A null or empty list shows reloadText and returns without touching the adapter.
        if (this.globalUsers == null || this.globalUsers.size() == 0) {
            this.fragment.reloadText.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.reloadText.setVisibility(View.GONE);
        // Needs the adapter from initList; calling this before initList would hit a null adapter.
        this.adapter.setItems(this.globalUsers);
        this.adapter.notifyDataSetChanged();
    }

    public void loadRecommend() {
        HashMap<String, String> condition = new HashMap<String, String>();
        condition.put("a69", "" + UserSession.getInstance().getSex());
        condition.put("a38", UserSession.getInstance().getLongitude());//经度
        condition.put("a40", UserSession.getInstance().getLatitude());//纬度
        // With no user info in the session, province and city go out as empty strings instead of
        // being left out.
        condition.put("a67", UserSession.getInstance().getUserInfo() == null ? "" : "" + UserSession.getInstance().getUserInfo().getProvince());//省
        condition.put("a9", UserSession.getInstance().getUserInfo() == null ? "" : "" + UserSession.getInstance().getUserInfo().getCity());//市
        request(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.yueRecommend),
                2, condition), new RecommendCallback(this, new FastJsonParser()));

    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }

    public void checkUpdate() {
        // With no version set, nothing is shown.
        if (this.version != null) {
            // An empty login time shows the prompt at once.
            if (StringUtil.isEmpty(UserSession.getInstance().getLoginTime())) {
                UpdateChecker.showIfNewer(this.version, this.fragment.getActivity());
                return;
            }
            Date now = new Date();
            // 43200000 ms is 12 hours: a login 13 hours ago gives a larger difference and shows
            // the prompt, while one 2 hours ago shows nothing.
            if (now.getTime() - MessageTimeUtil.parse(UserSession.getInstance().getLoginTime()).getTime() >= 43200000L) {
                UpdateChecker.showIfNewer(this.version, this.fragment.getActivity());
            }
        }
    }

    void showPickerDialog(ArrayList<YueGlobalEntity> recommended) {
        // A null or empty list opens no dialog.
        if (recommended != null && recommended.size() != 0) {
            RecommendDialog recommendDialog = new RecommendDialog(this.fragment.getActivity(), recommended);
            recommendDialog.setOnSelectListener(new IdSelectionListener(this));
            recommendDialog.setOnDismissListener(new DialogDismissListener(this));
            recommendDialog.show();
        }
    }

    /**
     * Each call starts its own thread running SayHiTask with the given ids.
     */
    void runTaskAsync(long[] userIds) {
        new Thread(new SayHiTask(this, userIds)).start();
    }

    /**
     * A null or empty list starts no thread; the list itself, not a copy, goes to
     * SaveYueUsersTask.
     */
    final void saveUsersInBackground(ArrayList<YueGlobalEntity> users) {
        if (users != null && users.size() != 0) {
            new Thread(new SaveYueUsersTask(this, users)).start();
        }

    }

    /**
     * Opens the tapped user's page. The user id and photo URL go into a JSON object,
     * UIInterpreterParam builds a USER_PAGER uri from it, and UriRouter routes that uri from the
     * fragment's activity.
     */
    private class GlobalItemClickListener extends RecyclerItemClickListener.SimpleItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // Taps at a position past the end of the list, or with no list, are ignored.
            if (GlobalYuePresenter.this.globalUsers != null && GlobalYuePresenter.this.globalUsers.size() > position) {
                Map<String, String> condition = new HashMap<String, String>();
                condition.put("userPagerId", "" + GlobalYuePresenter.this.globalUsers.get(position).userId);
                condition.put("userPagerAvatarUrl", GlobalYuePresenter.this.globalUsers.get(position).getPhotoUrl());
                String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(condition));
                UriRouter.getInstance().
                        route(GlobalYuePresenter.this.fragment.getActivity(), uri);
            }

        }
    }
}
