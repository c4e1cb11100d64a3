/*
 * Writes each recommended user into the local database as a Runnable, with one insert-or-replace
 * per entity.
 */
package braberio.youshon.com.yue.presenter;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.httpclient.entity.YueGlobalEntity;

class SaveYueUsersTask implements Runnable{

    final GlobalYuePresenter owner;
    final ArrayList entities;

    SaveYueUsersTask(GlobalYuePresenter owner, ArrayList entities) {
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public void run() {
        // The raw list is cast per element, so anything other than YueGlobalEntity throws
        // ClassCastException.
        for (YueGlobalEntity user : (ArrayList<YueGlobalEntity>)entities) {
            // Fields are passed by position, so this order must match what
            // insertOrReplaceUserInfoFromYue reads; getUserId fills two of the slots.
            YSDaoMaster.getInstance().insertOrReplaceUserInfoFromYue(new Object[]{user.getId(), user.getMarriageStatus(),
                    user.getEducationLevel(), user.getCity(), user.getProvince(),
                    user.getAge(), user.getHasRoom(), user.getHasCar(), user.getNickName(),
                    user.getWageMax(), user.getWageMin(), user.getUserId(), user.getProfession(),
                    user.getHeight(), user.getPhotoUrl(), user.getVip(), user.getUserType(), user.getDistance(), user.getUserId()});
        }
    }
}
