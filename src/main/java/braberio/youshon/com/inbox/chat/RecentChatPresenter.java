/*
 * Drives the inbox's recent chat list. It owns the conversations list that RecentChatLoader fills
 * and RecentChatItemListener edits, plus the paging state that RecentLoadMoreListener advances.
 * setupRecyclerView builds a swipeable adapter, and showEmptyState pushes the list into it, so
 * setup must come before any load result arrives. Delete mode changes the header controls and lets
 * taps select rows for deleteSelectedChats, which removes them from storage. resetPaging sets page
 * 0 and hasMore true for a fresh load through loadRecentChats.
 */
package braberio.youshon.com.inbox.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.NetworkUtils;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.daobase.db.entity.RecentChatEntity;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.friend.FriendManager;
import braberio.youshon.com.framework.model.QueryUnreadCountEvent;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.inbox.adapter.RecentChatAdapter;
import braberio.youshon.com.inbox.ui.InboxFragment;

public class RecentChatPresenter extends BaseController {
    /**
     * Shared list, in newest-first order after sortByTime; it stays null until the first non-empty
     * page arrives.
     */
    ArrayList<RecentChatEntity> conversations;
    /**
     * Zero-based page passed to queryRecentChatByLimit and advanced by RecentLoadMoreListener.
     */
    int page = 0;
    boolean hasMore = false;
    RecentChatAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter wrappedAdapter;
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager swipeManager;
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager touchGuardManager;
    InboxFragment fragment;

    public RecentChatPresenter(InboxFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the PERSON_DATE page with an empty JSON parameter object.
     */
    public void openPersonData() {
        Map<String, String> param = new HashMap<>();
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.PERSON_DATE, new JSONObject(param));
        UriRouter.getInstance().open(fragment.getContext(), uri);
    }

    public void enterDeleteMode() {
        if (!adapter.isDeleteMode()) {
            adapter.setDeleteMode(true);
            fragment.showLeftText();
            fragment.showRightText();
            fragment.hideRightIcon();
            // Every row's pinned flag is cleared on entry, before the list is redrawn.
            for (RecentChatEntity entity : conversations) {
                entity.setPinned(false);
            }
            adapter.setEntities(conversations);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Selection flags set while in delete mode are kept; only the mode and the header controls
     * change.
     */
    public void exitDeleteMode() {
        if (adapter.isDeleteMode()) {
            adapter.setDeleteMode(false);
            fragment.hideLeftText();
            fragment.hideRightText();
            fragment.showRightIcon();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks backwards so that remove(i) never shifts an index not yet visited. The loading view is
     * shown once, at the first selected chat, and dismissed after the loop. Each deletion removes
     * the recent entry, its messages and the friend record, and posts a QueryUnreadCountEvent if the chat had
     * unread messages.
     */
    public void deleteSelectedChats() {
        boolean hasReload = false;
        for (int i = conversations.size() - 1; i >= 0; i--) {
            RecentChatEntity entity = conversations.get(i);
            if (entity.isDelSel()) {
                if (!hasReload) {
                    LoadingManager.showEmptyLoading(fragment.getActivity());
                    hasReload = true;
                }

                conversations.remove(i);
                YSDaoMaster.getInstance().delRecentChatByUserId(entity.getUserId());
                YSDaoMaster.getInstance().delChatMessageByUserId("" + entity.getUserId(),
                        "" + UserSession.getInstance().getUserId());
                if (entity.getUnreadcount() > 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new QueryUnreadCountEvent());
                }
                FriendManager.getInstance().removeFriend(entity.getUserId());
            }
        }
        if (hasReload) {
            LoadingManager.dismissLoading();
            adapter.setEntities(conversations);
            adapter.notifyDataSetChanged();
        }

        // When nothing is left, the empty view shows, every header control is hidden, and the
        // adapter leaves delete mode.
        if (conversations == null || conversations.isEmpty()) {
            showEmptyState(true);
            fragment.hideRightText();
            fragment.hideRightIcon();
            fragment.hideLeftText();
            adapter.setDeleteMode(false);
        }
    }

    /**
     * Call before loadRecentChats to restart from the first page.
     */
    public void resetPaging() {
        hasMore = true;
        page = 0;
    }

    public void loadRecentChats() {
        new RecentChatLoader(this).execute();
    }

    /**
     * Each list view gets its own layout manager, and setupAdapters builds a new adapter and
     * wrapper on every call.
     */
    public void setupRecyclerView() {
        if (fragment.recyclerView.getLayoutManager() == null) {
            layoutManager = new LinearLayoutManager(fragment.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragment.recyclerView.setLayoutManager(layoutManager);
        }
        fragment.recyclerView.addScrollListener(false, false);
        fragment.recyclerView.setLoadMoreListener(new RecentLoadMoreListener(this));
        fragment.recyclerView.setHasFixedSize(true);
        setupAdapters();
    }

    private void setupAdapters() {
        // The touch guard blocks vertical scrolling while item animations run.
        touchGuardManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);
        swipeManager = new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();

        RecentChatAdapter adapter = new RecentChatAdapter(conversations);
        adapter.setContext(fragment.getContext());
        adapter.setListener(new RecentChatItemListener(this));
        this.adapter = adapter;

        // The swipe amount is the ratio of the 65 dp width to the screen width; a 130 px value on
        // a 1080 px screen gives about 0.12.
        float maxWidth = DisplayUtil.dpToPx(fragment.getContext(), 65.0F);
        this.adapter.setSwipeAmount(maxWidth / DisplayUtil.getScreenWidth(fragment.getContext()));
        // The swipe manager wraps the adapter, and the view displays the wrapped one, while
        // this.adapter keeps the unwrapped one for data updates.
        wrappedAdapter = swipeManager.createWrappedAdapter(adapter);

        com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();
        animator.setSupportsChangeAnimations(false);

        if (fragment.recyclerView.getLayoutManager() == null) {
            layoutManager = new LinearLayoutManager(fragment.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragment.recyclerView.setLayoutManager(layoutManager);
        }

        fragment.recyclerView.setAdapter(wrappedAdapter);
        fragment.recyclerView.setItemAnimator(animator);
        touchGuardManager.attachRecyclerView(fragment.recyclerView);
        swipeManager.attachRecyclerView(fragment.recyclerView);
    }

    /**
     * Passing false needs the adapter to be set already and pushes the current conversations into
     * it; the right icon returns only outside delete mode. Passing true hides the list and the
     * right icon and shows the empty view.
     */
    final void showEmptyState(boolean showEmptyState) {
        if (showEmptyState) {
            fragment.recyclerView.setVisibility(View.INVISIBLE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.hideRightIcon();
        } else {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.INVISIBLE);
            if (adapter.isDeleteMode()) {
                fragment.hideRightIcon();
            } else {
                fragment.showRightIcon();
            }
            adapter.setEntities(conversations);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * GONE removes the network error view from layout when a network is available.
     */
    public void updateNetworkState() {
        if (!NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.networkErrorView.setVisibility(View.VISIBLE);
        } else {
            fragment.networkErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts in place with RecentChatTimeComparator, newest msgTime first; null or empty lists are
     * skipped.
     */
    final void sortByTime() {
        if (conversations == null || conversations.size() == 0) {
            return;
        }
        Collections.sort(conversations, new RecentChatTimeComparator(this));
    }
}
