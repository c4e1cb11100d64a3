/*
 * Applies one nearby-page response to the presenter and the fragment. Both success and error
 * re-enable load-more, stop the refresh spinner and dismiss the loading view if this request
 * showed it. A successful response either appends to or replaces presenter.users depending on
 * needClear, then marks greeting state and saves the users. A failure on page 1 shows the empty
 * layout.
 */
package braberio.youshon.com.nearby.presenter;

import android.view.View;

import okhttp3.Call;

import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoRsp;
import braberio.youshon.com.util.Logger;

class UserInfoCallback extends ParsedCallback<UserInfoRsp> {
    final NearbyListPresenter presenter;
    final boolean showLoading;
    final boolean needClear;

    UserInfoCallback(NearbyListPresenter pres, JsonParser par, boolean loading, boolean clear) {
        super(par);
        this.presenter = pres;
        this.showLoading = loading;
        this.needClear = clear;
    }

    @Override
    public void onSuccess(UserInfoRsp rtuInfoResponse, int id) {
        super.onSuccess(rtuInfoResponse, id);
        // 停止加载更多
        presenter.fragment.recyclerView.enableLoadMore();
        presenter.fragment.refreshLayout.setRefreshing(false);
        if(showLoading){
            LoadingManager.dismissLoading();
        }

        // A null response or body returns before pageNum and hasNext change, so the next loadMore
        // asks for the same page as before.
        if (null == rtuInfoResponse || null == rtuInfoResponse.getBody()) {
            return;
        }

        // The server's page values replace the local ones even when isSucc is false.
        presenter.pageNum = rtuInfoResponse.getPageNum();
        presenter.hasNext = rtuInfoResponse.getHasNext();

        // 1. 请求成功
        if (rtuInfoResponse.isSucc()) {
            // 1.1. 加载更多，追加数据
            if (null != presenter.users && !needClear) {
                // This branch appends only when a list already exists and the request is not a
                // refresh. A first load, where users is still null, takes the replace branch.
                presenter.appendUsers(rtuInfoResponse.getBody());
                if (null != presenter.adapter) {
                    presenter.adapter.notifyDataSetChanged();
                }
            }
            // 1.2. 首次加载或刷新，替换数据
            else {
                // The response list becomes the shared list. An empty list hides the content and
                // shows the empty layout without building an adapter, while a non-empty one builds
                // a new adapter over it.
                presenter.users = rtuInfoResponse.getBody();
                if(presenter.users.size() == 0){
                    presenter.fragment.contentLayout.setVisibility(View.GONE);
                    presenter.fragment.emptyLayout.setVisibility(View.VISIBLE);
                    presenter.fragment.recyclerView.setVisibility(View.GONE);
                }else {
                    presenter.fragment.contentLayout.setVisibility(View.VISIBLE);
                    presenter.fragment.emptyLayout.setVisibility(View.GONE);
                    presenter.fragment.recyclerView.setVisibility(View.VISIBLE);

                    // Recycler数据适配
                    presenter.setupRecycler();
                }
            }
            // 2.标记打招呼状态：根据DB
            presenter.markSayHiState(presenter.users);
            // 3. 添加到DB
            presenter.saveUsers(presenter.users);
        }
        // 2. 请求失败
        else {
            // 2.1. 第一页请求，展示空页面
            if (presenter.pageNum == 1) {
                // The check uses the pageNum just copied from the response.
                presenter.fragment.contentLayout.setVisibility(View.GONE);
                presenter.fragment.emptyLayout.setVisibility(View.VISIBLE);
                presenter.fragment.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error(e.toString());
        // Uses the presenter's current pageNum, which this failed request did not change. A failed
        // load-more after page 1 leaves the list as it is.
        if (presenter.pageNum == 1) {
            presenter.fragment.contentLayout.setVisibility(View.GONE);
            presenter.fragment.emptyLayout.setVisibility(View.VISIBLE);
            presenter.fragment.recyclerView.setVisibility(View.GONE);
        }
        if(showLoading){
            LoadingManager.dismissLoading();
        }
        presenter.fragment.recyclerView.enableLoadMore();
        presenter.fragment.refreshLayout.setRefreshing(false);
    }
}
