package braberio.youshon.com.yue.presenter;

import okhttp3.Call;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.YueGlobalEntity;
import braberio.youshon.com.httpclient.responseentity.YueGlobalRsp;

/**
 * Response handler for one nationwide user list request. The loading and refresh flags are fixed when
 * the request is made, so each request needs its own instance.
 */
class GlobalListCallback extends ParsedCallback<YueGlobalRsp> {

    final GlobalYuePresenter presenter;

    final boolean showLoading;

    final boolean refresh;

    GlobalListCallback(GlobalYuePresenter presenter, JsonParser parser,
                       boolean showLoading, boolean refresh) {
        super(parser);
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(YueGlobalRsp response, int id) {
        // The list UI is reset before the success check, so load-more and the refresh spinner
        // recover even when the server reports a failure.
        super.onSuccess(response, id);
        presenter.fragment.recyclerView.enableLoadMore();
        presenter.fragment.swipeRefresh.setRefreshing(false);
        if (showLoading) {
            LoadingManager.dismissLoading();
        }
        if (response.isSucc()) {
            // Saves this page's body as received, before any merge into the shown list.
            presenter.saveUsersInBackground(response.body);
            // Only a value of exactly 1 means another page exists. Any other value ends paging.
            if (response.hasNext == 1) {
                presenter.hasNext = true;
            } else {
                presenter.hasNext = false;
            }

            if (refresh) {
                // An empty or null refresh result keeps the current list rather than blanking it.
                if (response.getBody() != null && response.getBody().size() > 0) {
                    presenter.globalUsers = response.getBody();
                }
            } else {
                if (presenter.globalUsers == null) {
                    presenter.globalUsers = response.getBody();
                } else if (response.getBody() != null) {
                    // Append only users that are not already in the list
                    for (YueGlobalEntity userEntity : response.getBody()) {
                        boolean exist = false;
                        for (YueGlobalEntity oldUserEntity : presenter.globalUsers) {
                            if (oldUserEntity.getUserId() == userEntity.getUserId()) {
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            presenter.globalUsers.add(userEntity);
                        }
                    }
                }
            }
        }
        // Runs on every path, including a failed response, so the view always matches the
        // presenter's list.
        presenter.refreshList();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Same UI reset as on success. The list itself is left unchanged, and a failed next page
        // is asked for again on the next load-more.
        if (!refresh && presenter.pageNum > 1) presenter.pageNum--;
        presenter.fragment.recyclerView.enableLoadMore();
        presenter.fragment.swipeRefresh.setRefreshing(false);
        if (showLoading) {
            LoadingManager.dismissLoading();
        }
        presenter.refreshList();
    }
}
