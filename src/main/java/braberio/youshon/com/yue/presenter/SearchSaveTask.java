/*
 * Writes each user in the given list to the database with insertOrReplace, one call per user, on
 * the thread SearchResultPresenter starts. Every element must be a UserInfo, or the cast throws.
 */
package braberio.youshon.com.yue.presenter;

import java.util.ArrayList;
import java.util.Iterator;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;

class SearchSaveTask implements Runnable {
    final SearchResultPresenter presenter;
    final ArrayList users;

    SearchSaveTask(SearchResultPresenter presenter, ArrayList users) {
        this.presenter = presenter;
        this.users = users;
    }

    @Override
    public void run() {
        Iterator iterator = this.users.iterator();
        while (iterator.hasNext()) {
            YSDaoMaster.getInstance().insertOrReplace((UserInfo)
                    iterator.next());
        }
    }
}
