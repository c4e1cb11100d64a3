/*
 * Handles the reply to a follow request from the user page. A successful reply raises the owner's
 * likeNum by one, changes the love button's text, updates the count label and sets attenFlag on
 * the queried info to false. On every path, including onError, the activity is set again as the
 * love button's click listener.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources.string;

class AttentionAddCallback extends ParsedCallback<AlterConditionRsp> {
    final UserPagerPresenter owner;

    AttentionAddCallback( UserPagerPresenter owner, JsonParser parser ) {
        super( parser );
        this.owner = owner;
    }

    @Override
    public void onSuccess( AlterConditionRsp rsp, int id ) {
        if (rsp.isSucc()) {
            this.owner.likeNum++;
            this.owner.activity.loveBtn.setText( this.owner.activity.getResources().getString( string.user_page_bottom_layout_btn ) );
            this.owner.activity.userLove.setText( this.owner.likeNum + "" );
            this.owner.userInforQuery.attenFlag = false;
        }
        // Runs for unsuccessful replies too, and onError does the same, so the listener is set
        // back whatever the server answers.
        this.owner.activity.loveBtn.setOnClickListener( this.owner.activity );
        super.onSuccess( rsp, id );
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        this.owner.activity.loveBtn.setOnClickListener( this.owner.activity );
        super.onError( call, e, id );
    }
}
