/*
 * Opens the profile page of one followed user when their avatar is tapped, passing the user id as
 * a string and the photo URL to UserPagerActivity.start.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.view.View;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.mine.ui.activity.UserPagerActivity;

class FocusAvatarClickListener implements View.OnClickListener{

    final FocusUserAdapter owner;
    final UserInfo user;

    FocusAvatarClickListener(FocusUserAdapter owner,UserInfo user){
        this.owner=owner;
        this.user=user;
    }

    @Override
    public void onClick(View v) {
        // String concatenation turns a null id into the text "null".
        UserPagerActivity.start(owner.activity, user.getUserId() + "", user.getPhotoUrl());
    }
}
