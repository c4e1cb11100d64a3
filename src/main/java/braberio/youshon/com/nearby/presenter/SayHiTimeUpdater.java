/*
 * Runs on a worker thread after a batch greeting. It records the greeting time for all given ids
 * in one DB call, then adds each id as a friend in array order.
 */
package braberio.youshon.com.nearby.presenter;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.friend.FriendManager;

class SayHiTimeUpdater implements Runnable{
    final NearbyListPresenter presenter;
    final long[] userIds;
    SayHiTimeUpdater(NearbyListPresenter pres, long[] ids){
        this.presenter = pres;
        this.userIds = ids;
    }
    @Override
    public void run() {
        YSDaoMaster.getInstance().updateUserInfoLastSayHiTime(userIds);

        for(int i=0; i<userIds.length; i++) {
            FriendManager.getInstance().addFriend(userIds[i], 1, "");
        }
    }
}
