/*
 * Runs on the UI thread to insert one incoming message through the chat activity's presenter.
 */
package braberio.youshon.com.inbox.ui;

import braberio.youshon.com.daobase.db.Message;

class ChatMessageRunnable implements Runnable {

    final ChatActivity activity;
    final Message message;

    ChatMessageRunnable(ChatActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.presenter.insertMessage(message);
    }
}
