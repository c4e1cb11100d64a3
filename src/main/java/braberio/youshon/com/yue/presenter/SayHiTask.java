/*
 * Sends a greeting to each chosen user who has not been greeted in the last day, then records the
 * greeting time and adds that user as a friend.
 */
package braberio.youshon.com.yue.presenter;

import java.util.Date;

import braberio.youshon.com.daobase.db.SayHiInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.friend.FriendManager;
import braberio.youshon.com.imsocket.GreetingHelper;

class SayHiTask implements Runnable{

    final GlobalYuePresenter owner;
    final long[] userIds;

    SayHiTask(GlobalYuePresenter owner, long[]userIds) {
        this.owner = owner;
        this.userIds = userIds;
    }

    @Override
    public void run() {
        Date date = new Date();
        SayHiInfo sayHiInfo = null;
        long nowTime = date.getTime();
        for (int i = 0; i < userIds.length; i++) {
            sayHiInfo = YSDaoMaster.getInstance().queryLastSayHiByUserId(userIds[i] + "");
            // 24 * 60 * 60 * 1000l is 86,400,000 ms, one day. A null record or a non-positive last
            // time also counts as never greeted, and a single clock reading serves the whole loop.
            if (sayHiInfo == null || sayHiInfo.getLastSayhiTime() <= 0 || nowTime - sayHiInfo.getLastSayhiTime() >= 24 * 60 * 60 * 1000l) {
                GreetingHelper.sendGreeting(owner.fragment.getContext(), userIds[i]);
                YSDaoMaster.getInstance().updateUserInfoLastSayHiTime(userIds[i]);
                FriendManager.getInstance().addFriend(userIds[i], 2, "");
            }
        }
    }
}
