/*
 * Stores a page of nearby users in the local database; YueUserListPresenter.saveUsersToDb runs it
 * on a new thread for each non-empty page.
 */
package braberio.youshon.com.yue.presenter;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.httpclient.entity.YueGlobalEntity;

class SaveYueUsersWorker implements Runnable {

    final YueUserListPresenter owner;
    final ArrayList users;

    SaveYueUsersWorker(YueUserListPresenter owner, ArrayList users) {
        this.owner = owner;
        this.users = users;
    }

    @Override
    public void run() {
        //数据库操作
        for (YueGlobalEntity user : (ArrayList<YueGlobalEntity>)users) {
            // The array is positional, so its order must match insertOrReplaceUserInfoFromYue;
            // getUserId fills both the twelfth and the last slot, and an element that is not a
            // YueGlobalEntity fails the cast before this call.
            YSDaoMaster.getInstance().insertOrReplaceUserInfoFromYue(new Object[]{user.getId(), user.getMarriageStatus(),
                    user.getEducationLevel(), user.getCity(), user.getProvince(),
                    user.getAge(), user.getHasRoom(), user.getHasCar(), user.getNickName(),
                    user.getWageMax(), user.getWageMin(), user.getUserId(), user.getProfession(),
                    user.getHeight(), user.getPhotoUrl(), user.getVip(), user.getUserType(), user.getDistance(), user.getUserId()});
        }
    }
}
