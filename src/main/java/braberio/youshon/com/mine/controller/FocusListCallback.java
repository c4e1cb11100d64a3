/*
 * Receives one page of user records for FocusListPresenter and merges it into the presenter's
 * shared list. Every reply, failed or not, first dismisses the loading dialog and re-enables
 * load-more on the list. The first page decides between the empty view and a newly built recycler
 * view. Later pages are appended to the same list, and the adapter is told to refresh.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoRsp;
import braberio.youshon.com.mine.MineResources;

class FocusListCallback extends ParsedCallback<UserInfoRsp> {
    final FocusListPresenter owner;
    FocusListCallback(FocusListPresenter _owner, final JsonParser parser) {
        super(parser);
        this.owner = _owner;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LoadingManager.dismissLoading();
        owner.activity.focusList.enableLoadMore();
        super.onError(call, e, id);

    }

    @Override
    public void onSuccess(UserInfoRsp rsp, int id) {
        LoadingManager.dismissLoading();
        owner.activity.focusList.enableLoadMore();
        if (rsp == null || rsp.getBody() == null)  return;
        // Paging state is copied before the isSucc check. A reply that carries a body but is not
        // successful therefore still moves the pageNum and hasNextPage values that loadNextPage
        // reads.
        owner.pageNum = rsp.getPageNum();
        owner.hasNextPage = rsp.getHasNext();

        if (!rsp.isSucc())  return;

        owner.saveUsersInBackground(rsp.getBody());
        ArrayList<UserInfo> userList = new ArrayList<>();
        if (rsp.getBody() != null)  {  // body = 查询到的记录
            userList = rsp.getBody();
        }

        // A null list means no page has been shown yet. setupRecyclerView builds the adapter from
        // this list; later pages are added to it, and notifyDataSetChanged asks the adapter to
        // redraw.
        if (owner.userList == null) {
            owner.userList = new ArrayList<>();
            owner.userList = userList;
            if (owner.userList.size() ==0) {
                owner.activity.defaultBgImage.setImageResource(MineResources.mipmap.w_w_zjfk_chahua);
                owner.activity.defaultButton.setText(owner.activity.getResources().getString(
                        MineResources.string.focus_btu_text));
                owner.activity.focusList.setVisibility(View.GONE);
                owner.activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                owner.activity.focusList.setVisibility(View.VISIBLE);
                owner.activity.emptyView.setVisibility(View.GONE);
                owner.setupRecyclerView(2);
            }
        } else {
            owner.userList.addAll(userList);
            if (owner.adapter != null) {
                owner.adapter.notifyDataSetChanged();
            }
        }
    }


}
