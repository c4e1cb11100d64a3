/*
 * Loads one page of up to 15 stored chat messages for the open conversation off the main thread,
 * then folds them into the ChatPresenter's list and adapter. doInBackground reads the presenter's
 * page and chat id. onPostExecute, which AsyncTask runs on the main thread, updates hasMore, the
 * shared message list and the scroll position.
 */
package braberio.youshon.com.inbox.chat;

import android.os.AsyncTask;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.Message;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;

class ChatHistoryLoader extends AsyncTask<Void, Void, ArrayList<Message>> {
    final ChatPresenter presenter;

    ChatHistoryLoader(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected ArrayList<Message> doInBackground(Void... voids) {
        return queryHistory(voids);
    }

    @Override
    protected void onPostExecute(ArrayList<Message> messages) {
        applyHistory(messages);
    }

    /**
     * The page size of 15 here must match the 15 that applyHistory uses to decide hasMore.
     */
    protected ArrayList<Message> queryHistory(Void... voids) {
        return YSDaoMaster.getInstance().queryChatMessageByLimit(
                15, presenter.page, UserSession.getInstance()
                        .getUserId(), presenter.chatActivity.chatId);
    }

    protected void applyHistory(ArrayList<Message> messages) {
        super.onPostExecute(messages);
        if (messages == null || messages.size() == 0) {
            presenter.hasMore = false;
        } else {
            // A full page suggests more rows: 15 back sets hasMore true, while 9 back sets it
            // false and stops further paging.
            if (messages.size() >= 15) {
                presenter.hasMore = true;
            } else {
                presenter.hasMore = false;
            }
            // The first non-empty page becomes the presenter's list itself; later pages go through
            // mergeMessages instead.
            if (presenter.messages == null || presenter.messages.size() == 0) {
                presenter.messages = messages;
            } else {
                presenter.mergeMessages(messages);
            }
            presenter.adapter.setMessages(presenter.messages);
            // Only page 0 scrolls to the first row. Later pages are merged without it.
            if (presenter.page <= 0) {
                presenter.chatActivity.recyclerView.scrollToPosition(0);
            }
            presenter.adapter.notifyDataSetChanged();
        }
    }
}
