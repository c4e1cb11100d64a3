/*
 * Greets a nearby user once when the row's greeting area is tapped. It sends the greeting, clears
 * the user's canSayHi flag and records the greeting time in the DB. It then redraws the list so
 * the row takes its inactive style, and adds the user as a friend. Taps while the flag is already
 * false do nothing.
 */
package braberio.youshon.com.nearby.adapter;

import android.view.View;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.friend.FriendManager;
import braberio.youshon.com.imsocket.GreetingHelper;

/**
 * 点击打招呼操作
 */
class SayHiClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final UserInfo user;

    SayHiClickListener(NearbyAdapter adpt, UserInfo usr){
        this.adapter = adpt;
        this.user = usr;
    }

    @Override
    public void onClick(View v) {
        if(user.isCanSayHi()) {
            GreetingHelper.sendGreeting(adapter.fragment.getContext(), user.getUserId());

            user.setCanSayHi(false);
            YSDaoMaster.getInstance().updateUserInfoLastSayHiTime(user.getUserId());
            adapter.notifyDataSetChanged();
            FriendManager.getInstance().addFriend(user.getUserId(), 1, "");
        }
    }
}
