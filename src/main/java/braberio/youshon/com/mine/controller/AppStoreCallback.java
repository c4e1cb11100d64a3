/*
 * Handles one page of the app list requested by FindAppPresenter.loadPage and writes the server's
 * page counters and entries straight into the presenter's package fields. The first page that has
 * entries builds the list view through initRecycler. Later pages are appended to the shared apps
 * list, which is then handed back to the adapter.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ObjectCallback;
import braberio.youshon.com.httpclient.entity.AppStoreEntity;
import braberio.youshon.com.httpclient.responseentity.AppStoreRsp;

class AppStoreCallback extends ObjectCallback<AppStoreRsp> {
    final FindAppPresenter presenter;

    AppStoreCallback(FindAppPresenter presenter, JsonParser parser) {
        super(parser);
        this.presenter = presenter;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onSuccess(AppStoreRsp rsp, int id) {
        if (rsp != null && rsp.isSucc()) {
            // The page counters come from the response, so the next loadNextPage asks for the page
            // after the one the server reports, not the one that was requested.
            this.presenter.currentPage = rsp.getB95();
            presenter.totalPages = rsp.getB96();

            if (rsp.isSucc()) {
                ArrayList<AppStoreEntity> apps;
                apps = new ArrayList<>();

                if (rsp.getBody() != null) {
                    apps = rsp.getBody();
                }
                //刷新列表
                if (presenter.apps == null) {
                    presenter.apps = new ArrayList<>();
                    presenter.apps = apps;
                    if(presenter.apps.size()!=0){
                        this.presenter.initRecycler();
                    }
                } else {
                    presenter.apps.addAll(apps);
                    presenter.adapter.setData(presenter.apps);
                }
            }
        }

    }
}
