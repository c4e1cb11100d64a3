/*
 * Handles the search-result reply for SearchResultPresenter. On both success and error it hides
 * the loading view if one was shown, re-enables load-more and stops the refresh spinner. On
 * success it copies pageNum and hasNext from the response. When there is a body it either replaces
 * users and rebuilds the list or merges the new page in, and then saves users on a background
 * thread.
 */
package braberio.youshon.com.yue.presenter;

import android.view.View;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoRsp;

class SearchLoadCallback extends ParsedCallback<UserInfoRsp> {
    final SearchResultPresenter presenter;
    final boolean showLoading;
    final boolean refresh;

    SearchLoadCallback(SearchResultPresenter presenter, JsonParser parser, boolean loading, boolean refresh) {
        super(parser);
        this.presenter = presenter;
        this.showLoading = loading;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(UserInfoRsp userInfoRsp, int i) {
        if (this.showLoading) {
            LoadingManager.dismissLoading();
        }
        this.presenter.activity.resultList.enableLoadMore();
        this.presenter.activity.swipeRefresh.setRefreshing(false);
        // Set before isSucc is checked, so an unsuccessful reply still changes the paging state.
        this.presenter.pageNum = userInfoRsp.getPageNum();
        this.presenter.hasNext = userInfoRsp.getHasNext();
        if (userInfoRsp.isSucc() && userInfoRsp.getBody() != null) {
            ArrayList<UserInfo> userInfos = new ArrayList<UserInfo>();
            ArrayList<UserInfo> body = userInfoRsp.getBody();
            // A refresh (refresh true) or a first load replaces the list with the response body and
            // rebuilds the RecyclerView. Other loads merge into the existing list.
            if (this.presenter.users == null || this.refresh) {
                this.presenter.users = new ArrayList<UserInfo>();
                // users becomes the body list itself, so later merges add to that same list.
                this.presenter.users = body;
                if (this.presenter.users.size() == 0) {
                    // An empty body shows emptyView instead of the list.
                    this.presenter.activity.emptyView.setVisibility(View.VISIBLE);
                    this.presenter.activity.swipeRefresh.setVisibility(View.GONE);
                } else {
                    this.presenter.activity.emptyView.setVisibility(View.GONE);
                    this.presenter.activity.swipeRefresh.setVisibility(View.VISIBLE);
                    // initRecyclerView builds a new adapter over the replaced users list.
                    this.presenter.initRecyclerView();
                }
            } else {
                // mergeUsers appends users whose ids are not yet listed; the adapter then gets the
                // grown list.
                this.presenter.mergeUsers(userInfoRsp.getBody());
                this.presenter.adapter.setUsers(this.presenter.users);
            }
            // Runs for both replace and merge, and SearchResultPresenter hands a copy to the save
            // thread.
            this.presenter.saveUsersInBackground(this.presenter.users);
        }
        super.onSuccess(userInfoRsp, i);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // The base handler runs first here, unlike onSuccess where it runs last.
        super.onError(call, e, i);
        if (this.showLoading) {
            LoadingManager.dismissLoading();
        }
        this.presenter.activity.resultList.enableLoadMore();
        this.presenter.activity.swipeRefresh.setRefreshing(false);
    }
}
