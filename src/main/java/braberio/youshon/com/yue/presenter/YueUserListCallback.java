/*
 * Merges one page of nearby users into YueUserListPresenter. Load-more and the refresh indicator
 * are released on success and on error alike, and refreshView runs at the end of both. A
 * successful reply is saved to the database and sets hasMore from hasNext, then it either replaces
 * the list (reset) or appends users whose userId is not listed yet.
 */
package braberio.youshon.com.yue.presenter;

import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.YueGlobalEntity;
import braberio.youshon.com.httpclient.responseentity.YueGlobalRsp;

class YueUserListCallback extends ParsedCallback<YueGlobalRsp> {

    final YueUserListPresenter owner;
    final boolean showLoading;
    final boolean reset;

    YueUserListCallback(YueUserListPresenter owner, JsonParser parser, boolean showLoading, boolean reset) {
        super(parser);
        this.owner = owner;
        this.showLoading = showLoading;
        this.reset = reset;
    }

    @Override
    public void onSuccess(YueGlobalRsp rsp, int i) {
        super.onSuccess(rsp, i);
        owner.view.recyclerView.enableLoadMore();
        owner.view.swipeRefreshLayout.setRefreshing(false);
        if (showLoading)
            LoadingManager.dismissLoading();
        if (rsp.isSucc()) {
            owner.saveUsersToDb(rsp.body);
            // Only hasNext == 1 keeps paging on; any other value stops load-more.
            if (rsp.hasNext == 1) {
                owner.hasMore = true;
            } else {
                owner.hasMore = false;
            }
            if (reset) {
                // An empty refresh keeps the old list instead of clearing it.
                if (rsp.getBody() != null && rsp.getBody().size() > 0) {
                    owner.users = rsp.getBody();
                }
            } else {
                if (owner.users == null) {
                    // The first page's list object becomes the presenter's list directly, and
                    // later pages are added into it.
                    owner.users = rsp.getBody();
                } else if (rsp.getBody() != null) {
                    for (YueGlobalEntity user : rsp.getBody()) {
                        //先判断是否存在
                        boolean alreadyListed = false;
                        // A linear scan per incoming user: a page of 20 against 100 listed users
                        // costs up to 2,000 comparisons.
                        for (YueGlobalEntity local : owner.users) {
                            if (local.getUserId() == user.getUserId()) {
                                alreadyListed = true;
                                break;
                            }
                        }
                        if (!alreadyListed) {
                            owner.users.add(user);
                        }
                    }
                }
            }

        }
        owner.refreshView();
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int i) {
        super.onError(call, e, i);
        // A failed next page is asked for again on the next load-more.
        if (!reset && owner.page > 1) owner.page--;
        // The same release as on success, so a failure also stops the load-more and refresh
        // spinners.
        owner.view.recyclerView.enableLoadMore();
        owner.view.swipeRefreshLayout.setRefreshing(false);
        if (showLoading)
            LoadingManager.dismissLoading();
        owner.refreshView();
    }
}
