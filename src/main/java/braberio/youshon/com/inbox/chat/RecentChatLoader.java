/*
 * Loads one page of up to 15 recent conversations off the main thread. It then merges the page
 * into RecentChatPresenter's list by user id, sorts it newest first, and shows either the list or
 * the empty view. The presenter's page, hasMore and conversations fields are read and written
 * here, and RecentLoadMoreListener drives later pages.
 */
package braberio.youshon.com.inbox.chat;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.daobase.db.entity.RecentChatEntity;

class RecentChatLoader extends AsyncTask<Void, Void, ArrayList<RecentChatEntity>> {
    final RecentChatPresenter presenter;

    RecentChatLoader(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected ArrayList<RecentChatEntity> doInBackground(Void... voids) {
        return queryRecentChats(voids);
    }

    @Override
    protected void onPostExecute(ArrayList<RecentChatEntity> recentChatEntities) {
        applyRecentChats(recentChatEntities);
    }

    protected ArrayList<RecentChatEntity> queryRecentChats(Void... voids) {
        return YSDaoMaster.getInstance().queryRecentChatByLimit(
                15, presenter.page);
    }

    protected void applyRecentChats(ArrayList<RecentChatEntity> recentChatEntities) {
        super.onPostExecute(recentChatEntities);
        // Load-more is enabled again after each result, whether or not it is empty.
        presenter.fragment.recyclerView.enableLoadMore();
        // Only an empty first page shows the empty view.
        if (presenter.page == 0 && (recentChatEntities == null || recentChatEntities.size() == 0)) {
            presenter.hasMore = false;
            presenter.showEmptyState(true);
        } else {
            // 15 rows back keeps hasMore true; fewer stop further paging.
            if (recentChatEntities.size() >= 15) {
                presenter.hasMore = true;
            } else {
                presenter.hasMore = false;
            }
            boolean found = false;
            if (presenter.conversations != null && presenter.conversations.size() > 0) {
                for (RecentChatEntity fromDb : recentChatEntities) {
                    found = false;
                    for (RecentChatEntity entity : presenter.conversations) {
                        // An existing row with the same user id takes the new time, name, text,
                        // type, VIP flag and unread count. Its photo URL is replaced only by a
                        // non-empty one, and the break stops at the first match. New user ids are
                        // appended, and sortByTime then places them.
                        if (entity.getUserId() == fromDb.getUserId()) {
                            found = true;
                            entity.setMsgTime(fromDb.getMsgTime());
                            entity.setNickName(fromDb.getNickName());
                            entity.setText(fromDb.getText());
                            if (!TextUtils.isEmpty(fromDb.getPhotoUrl())) {
                                entity.setPhotoUrl(fromDb.getPhotoUrl());
                            }
                            entity.setType(fromDb.getType());
                            entity.setVip(fromDb.getVip());
                            entity.setUnreadcount(fromDb.getUnreadcount());
                            break;
                        }
                    }
                    if (!found) {
                        presenter.conversations.add(fromDb);
                    }
                }
            } else {
                presenter.conversations = recentChatEntities;
            }
            presenter.sortByTime();
            presenter.showEmptyState(false);
        }
    }
}
