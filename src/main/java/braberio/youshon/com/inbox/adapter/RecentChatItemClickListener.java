/*
 * Forwards a tap on a row's container to the adapter, which reports the enclosing row view to its
 * listener.
 */
package braberio.youshon.com.inbox.adapter;

import android.view.View;

class RecentChatItemClickListener implements View.OnClickListener {
    final RecentChatAdapter adapter;

    RecentChatItemClickListener(RecentChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.dispatchItemClick(view);
    }
}
