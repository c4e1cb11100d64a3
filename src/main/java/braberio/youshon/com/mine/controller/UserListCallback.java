/*
 * Handles one page of the focus-list reply for FocusListPresenter. Both outcomes dismiss the
 * loading indicator and re-enable load-more. A reply with a body updates hasNextPage and pageNum.
 * A successful one is saved in the background and then either becomes the first list or is
 * appended to the existing one. The first page chooses between the empty view and the recycler
 * view; later pages only refresh the adapter.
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
import braberio.youshon.com.mine.MineResources.mipmap;
import braberio.youshon.com.mine.MineResources.string;

class UserListCallback extends ParsedCallback<UserInfoRsp> {
    final FocusListPresenter owner;

    UserListCallback( FocusListPresenter owner, JsonParser parser ) {
        super( parser );
        this.owner = owner;
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        super.onError( call, e, id );
        LoadingManager.dismissLoading();
        this.owner.activity.focusList.enableLoadMore();
    }

    @Override
    public void onSuccess( UserInfoRsp rsp, int id ) {
        LoadingManager.dismissLoading();
        this.owner.activity.focusList.enableLoadMore();
        // The paging fields change whenever a body is present, even if isSucc() is false. A null
        // reply or body leaves them and the list untouched.
        if (rsp != null && rsp.getBody() != null) {
            this.owner.hasNextPage = rsp.getHasNext();
            this.owner.pageNum = rsp.getPageNum();
            if (rsp.isSucc()) {
                this.owner.saveUsersInBackground( rsp.getBody() );
                ArrayList<UserInfo> tempList = new ArrayList();
                // The outer check already required a non-null body, so tempList becomes the body
                // list itself, the same list passed to saveUsersInBackground.
                if (rsp.getBody() != null) {
                    tempList = rsp.getBody();
                }
                // A null userList marks the first page: the reply list is adopted as it is. An
                // empty list switches to the empty view and sets its image and button text.
                if (this.owner.userList == null) {
                    this.owner.userList = new ArrayList();
                    this.owner.userList = tempList;
                    if (this.owner.userList.size() == 0) {
                        this.owner.activity.defaultBgImage.setImageResource( mipmap.w_w_zjfk_chahua );
                        this.owner.activity.defaultButton.setText( this.owner.activity.getResources().getString( string.visitors_btu_text ) );
                        this.owner.activity.focusList.setVisibility( View.GONE );
                        this.owner.activity.emptyView.setVisibility( View.VISIBLE );
                    } else {
                        this.owner.activity.focusList.setVisibility( View.VISIBLE );
                        this.owner.activity.emptyView.setVisibility( View.GONE );
                        this.owner.setupRecyclerView( 1 );
                    }
                } else {
                    // Later pages are appended in place, and the adapter, if there is one, is told
                    // to refresh.
                    this.owner.userList.addAll( tempList );
                    if (this.owner.adapter != null) {
                        this.owner.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        super.onSuccess( rsp, id );
    }
}
