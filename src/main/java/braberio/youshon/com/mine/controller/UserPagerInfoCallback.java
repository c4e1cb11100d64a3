/*
 * Fills the user page from the reply to the user-info query. A successful reply with a body is
 * stored on the owner as userInforQuery. When it holds user info, the owner binds the user, then
 * the photos, then the love info or its placeholder. super.onSuccess runs in every case.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoQueryRsp;
import braberio.youshon.com.mine.MineResources.string;

class UserPagerInfoCallback extends ParsedCallback<UserInfoQueryRsp> {
    final UserPagerPresenter owner;

    UserPagerInfoCallback( UserPagerPresenter owner, JsonParser parser ) {
        super( parser );
        this.owner = owner;
    }

    @Override
    public void onSuccess( UserInfoQueryRsp rsp, int id ) {
        if (rsp != null && rsp.isSucc() && rsp.getBody() != null) {
            // Stored on the owner because the attention callbacks later change its attenFlag.
            this.owner.userInforQuery = rsp.getBody();
            if (this.owner.userInforQuery.getUserInfo() != null) {
                if (this.owner.userInforQuery.getUserInfo() != null) {
                    this.owner.userInfo = this.owner.userInforQuery.getUserInfo();
                    // userInfo is assigned before updateSayHiState() runs, and bindUserInfo()
                    // receives the same object.
                    this.owner.updateSayHiState();
                    this.owner.bindUserInfo( this.owner.userInforQuery.getUserInfo() );
                }
                // A null or empty photo list skips bindPhotos() and instead shows the gallery area
                // with a no-pictures message.
                if (this.owner.userInforQuery.getPhotoList() == null || this.owner.userInforQuery.getPhotoList().size() <= 0) {
                    this.owner.activity.userPageGalleryView.setVisibility( View.VISIBLE );
                    this.owner.activity.userPageGalleryTv.setVisibility( View.VISIBLE );
                    this.owner.activity.userPageGalleryTv.setText( this.owner.activity.getResources().getText( string.be_view_user_no_pic ) );
                } else {
                    this.owner.bindPhotos( this.owner.userInforQuery.getPhotoList() );
                }
                // Without love info, the address shows the secret text and the age, height,
                // education and income rows are hidden.
                if (this.owner.userInforQuery.getLoveInfo() != null) {
                    this.owner.bindLoveInfo( this.owner.userInforQuery.getLoveInfo() );
                } else {
                    this.owner.activity.chooseAddress.setText( this.owner.activity.getResources().getString( string.secret ) );
                    this.owner.activity.chooseAgeRl.setVisibility( View.GONE );
                    this.owner.activity.chooseHeightRl.setVisibility( View.GONE );
                    this.owner.activity.chooseEducationLevelRl.setVisibility( View.GONE );
                    this.owner.activity.chooseIncomeRl.setVisibility( View.GONE );
                }
            }
        }
        super.onSuccess( rsp, id );
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        super.onError( call, e, id );
    }
}
