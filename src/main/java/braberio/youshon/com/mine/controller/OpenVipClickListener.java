/*
 * Handles the unlock-album click on the user page. It launches OpenVipActivity first and then logs
 * an analytics event whose name depends on the session's sex value.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.mine.ui.activity.OpenVipActivity;

class OpenVipClickListener implements View.OnClickListener {
    final UserPagerPresenter owner;

    OpenVipClickListener( UserPagerPresenter owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view ) {
        OpenVipActivity.launch( this.owner.activity );
        // Sex values 1 and 2 each have their own event name. Any other value logs nothing, but the
        // VIP screen has already been launched.
        if (UserSession.getInstance().getSex() == 1) {
            MobclickAgent.onEvent( this.owner.activity, "boy_unlockAlbum" );
        } else if (UserSession.getInstance().getSex() == 2) {
            MobclickAgent.onEvent( this.owner.activity, "girl_unlockAlbum" );
        }
    }
}
