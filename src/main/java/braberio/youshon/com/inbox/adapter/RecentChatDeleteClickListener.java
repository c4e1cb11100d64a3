/*
 * Forwards a tap on a row's delete text to the adapter, which reports the enclosing row view to
 * its listener.
 */
package braberio.youshon.com.inbox.adapter;

import android.view.View;

class RecentChatDeleteClickListener implements View.OnClickListener {
    final RecentChatAdapter adapter;

    RecentChatDeleteClickListener(RecentChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.dispatchDeleteClick(view);
    }
}
