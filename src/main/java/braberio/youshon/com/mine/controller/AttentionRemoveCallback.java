/*
 * Handles the reply to an unfollow request from the user page, the counterpart of
 * AttentionAddCallback. A successful reply lowers the owner's likeNum by one, never below zero,
 * shows the other button text and sets attenFlag back to true. Whatever the outcome, the love
 * button gets the activity back as its click listener.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources.string;

class AttentionRemoveCallback extends ParsedCallback<AlterConditionRsp> {
    final UserPagerPresenter owner;

    AttentionRemoveCallback( UserPagerPresenter owner, JsonParser parser ) {
        super( parser );
        this.owner = owner;
    }

    @Override
    public void onSuccess( AlterConditionRsp rsp, int id ) {
        if (rsp.isSucc()) {
            this.owner.likeNum--;
            // Clamps at zero: a count of 0 would become -1 and is reset to 0, so the label never
            // shows a negative number.
            if (this.owner.likeNum < 0) {
                this.owner.likeNum = 0;
            }
            this.owner.activity.loveBtn.setText( this.owner.activity.getResources().getString( string.user_page_bottom_layout_btn_1 ) );
            this.owner.activity.userLove.setText( this.owner.likeNum + "" );
            this.owner.userInforQuery.attenFlag = true;
        }
        this.owner.activity.loveBtn.setOnClickListener( this.owner.activity );
        super.onSuccess( rsp, id );
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        this.owner.activity.loveBtn.setOnClickListener( this.owner.activity );
        super.onError( call, e, id );
    }
}
