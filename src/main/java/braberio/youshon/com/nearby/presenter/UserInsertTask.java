/*
 * Runs on a worker thread and writes each user of a copied list to the DB with insertOrReplace,
 * one call per user in list order.
 */
package braberio.youshon.com.nearby.presenter;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;

class UserInsertTask implements Runnable{
    final NearbyListPresenter presenter;
    final ArrayList<UserInfo> users;

    UserInsertTask(NearbyListPresenter presn, ArrayList<UserInfo> users){
        this.presenter = presn;
        this.users = users;
    }

    @Override
    public void run() {
        for(UserInfo u : users) {
            YSDaoMaster.getInstance().insertOrReplace(u);
        }
    }
}
