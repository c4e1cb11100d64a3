/*
 * Orders recent conversations by message time, newest first, by parsing each msgTime string as a
 * long.
 */
package braberio.youshon.com.inbox.chat;

import java.util.Comparator;

import braberio.youshon.com.daobase.db.entity.RecentChatEntity;

class RecentChatTimeComparator implements Comparator<RecentChatEntity> {
    final RecentChatPresenter presenter;

    RecentChatTimeComparator(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(RecentChatEntity entity1, RecentChatEntity entity2) {
        return compareByMsgTimeDesc(entity1, entity2);
    }

    public int compareByMsgTimeDesc(RecentChatEntity entity1, RecentChatEntity entity2) {
        // Times "200" and "100" give -1, which puts 200 first. A msgTime that is not a number
        // makes parseLong throw NumberFormatException.
        if (Long.parseLong(entity1.getMsgTime()) > Long.parseLong(entity2.getMsgTime())) {
            return -1;
        } else if (Long.parseLong(entity1.getMsgTime()) == Long.parseLong(entity2.getMsgTime())) {
            return 0;
        } else {
            return 1;
        }
    }
}
