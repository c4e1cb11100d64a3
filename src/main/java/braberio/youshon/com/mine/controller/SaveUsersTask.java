/*
 * Runnable that writes every entry of the given list to the local database, one YSDaoMaster
 * insertOrReplace call per entry, in list order.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;
import java.util.Iterator;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;

class SaveUsersTask implements Runnable {
    final FocusListPresenter owner;
    final ArrayList users;

    SaveUsersTask( FocusListPresenter owner, ArrayList users ) {
        this.owner = owner;
        this.users = users;
    }

    @Override
    public void run() {
        Iterator it = this.users.iterator();
        while (it.hasNext()) {
            // The raw list is cast one element at a time. An entry that is not a UserInfo throws
            // ClassCastException and stops the remaining writes.
            YSDaoMaster.getInstance().insertOrReplace( (UserInfo) it.next() );
        }
    }
}
