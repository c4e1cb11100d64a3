/*
 * Handles taps on rows of the recent chat list by resolving the tapped view to an adapter position
 * in the presenter's conversations list. In delete mode a tap toggles the row's selection;
 * otherwise it opens the chat with that user. The delete button removes one conversation at once,
 * with the same storage and friend cleanup as RecentChatPresenter.deleteSelectedChats.
 */
package braberio.youshon.com.inbox.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.daobase.db.entity.RecentChatEntity;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.friend.FriendManager;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.inbox.adapter.RecentChatAdapter;
import braberio.youshon.com.inbox.ui.ChatActivity;

class RecentChatItemListener implements RecentChatAdapter.SwipeActionListener {
    final RecentChatPresenter presenter;

    RecentChatItemListener(RecentChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemPinned(int position) {

    }

    @Override
    public void onItemClick(View view) {
        int position = presenter.fragment.recyclerView.getChildAdapterPosition(view);
        // Positions equal to NO_POSITION or past the end of the list are ignored.
        if (position != RecyclerView.NO_POSITION && presenter.conversations != null
                && presenter.conversations.size() > position) {
            if (presenter.adapter.isDeleteMode()) {
                // Flips the selection flag that deleteSelectedChats later reads, then redraws only
                // this row.
                presenter.conversations.get(position).setDelSel(
                        !presenter.conversations.get(position).isDelSel());
                presenter.adapter.setEntities(presenter.conversations);
                presenter.adapter.notifyItemChanged(position);
            } else {
                ChatActivity.startChat(presenter.fragment.getContext(),
                        presenter.conversations.get(position).getNickName(),
                        presenter.conversations.get(position).getPhotoUrl(),
                        presenter.conversations.get(position).getUserId());
            }
        }
    }

    @Override
    public void onDeleteClick(View view) {
        int position = presenter.fragment.recyclerView.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && presenter.conversations != null
                && presenter.conversations.size() > position) {
            // The entry leaves the list first so the UI updates. Then come the same cleanups as
            // deleteSelectedChats: the recent entry, messages, friend record, and a QueryUnreadCountEvent when
            // the unread count is above 0.
            RecentChatEntity entity = presenter.conversations.get(position);
            presenter.conversations.remove(position);
            presenter.adapter.setEntities(presenter.conversations);
            // Removing row 0 refreshes the whole list, while any other row gets a remove
            // notification at its own position.
            if (position == 0) {
                presenter.adapter.notifyDataSetChanged();
            } else {
                presenter.adapter.notifyItemRemoved(position);
            }

            // Removing the last conversation switches the fragment to its empty view.
            if (presenter.conversations == null || presenter.conversations.size() == 0) {
                presenter.showEmptyState(true);
            }
            YSDaoMaster.getInstance().delRecentChatByUserId(entity.getUserId());
            YSDaoMaster.getInstance().delChatMessageByUserId("" + entity.getUserId(),
                    "" + UserSession.getInstance().getUserId());
            // Only chats with unread messages post the event; other deletions post nothing.
            if (entity.getUnreadcount() > 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new QueryUnreadCountEvent());
            }
            FriendManager.getInstance().removeFriend(entity.getUserId());
        }
    }
}
