/*
 * Shows the list of recent chats, with RecentChatPresenter doing the loading, paging reset,
 * network check and deletion. The views and the nav bar show and hide helpers are public members
 * of this fragment. The nav bar drives a delete mode: the right icon enters it, the left text
 * cancels it and the right text deletes the selected chats. Both texts start hidden. While the
 * fragment exists, it is registered on EventBus and reloads on each RefreshRecentChatEvent.
 */
package braberio.youshon.com.inbox.ui;

import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.framework.model.RefreshRecentChatEvent;
import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.BaseFragment;
import braberio.youshon.com.inbox.AppResource;
import braberio.youshon.com.inbox.chat.RecentChatPresenter;

public class InboxFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreate; initViews, the click handler and the event handler all use it.
     */
    private RecentChatPresenter presenter;

    public View emptyView;
    public View networkErrorView;
    public LoadMoreRecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RecentChatPresenter(this);
        // Registration spans onCreate to onDestroy, not just the resumed state, so refresh events
        // are handled while the fragment is in the background.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return AppResource.Layout.fragment_inbox;
    }

    @Override
    protected void initViews(View rootView) {

        navBar.reset();
        navBar.setTitle("信箱");

        navBar.setRightIcon(AppResource.Mipmap.w_nav_icon_xx_ljt);
        navBar.setLeftText(AppResource.Str.del_cancel);
        navBar.setRightText(AppResource.Str.del_done);

        navBar.setLeftClickListener(this);
        navBar.setRightClickListener(this);
        navBar.setRightIconClickListener(this);
        // The cancel and done texts start INVISIBLE, keeping their space, until the show methods
        // are called.
        hideLeftText();
        hideRightText();


        emptyView        = rootView.findViewById(AppResource.Id.inbox_nomsg_ll);
        networkErrorView = rootView.findViewById(AppResource.Id.inbox_network_ll);
        recyclerView     = (LoadMoreRecyclerView) rootView.findViewById(AppResource.Id.inbox_recyclerview);
        rootView.findViewById(AppResource.Id.inbox_moreinfo_tv).setOnClickListener(this);

        presenter.setupRecyclerView();
        presenter.loadRecentChats();
        presenter.updateNetworkState();

    }

    @Override
    public void onClick(View v) {
        // View ids are compared in turn; a click whose id matches none of the four does nothing.
        if (v.getId() == AppResource.Id.inbox_moreinfo_tv) {
            presenter.openPersonData();
        } else if(v.getId() == AppResource.Id.baselayout_iv_right){
            //编辑模式
            presenter.enterDeleteMode();
        }else if(v.getId() == AppResource.Id.baselayout_tv_left){
            //取消
            presenter.exitDeleteMode();
        }else if (v.getId() == AppResource.Id.baselayout_tv_right_yunqi){
            //完成
            presenter.deleteSelectedChats();
        }


    }

    /**
     * A RefreshRecentChatEvent rebuilds the list in this order: refresh network state, reset paging, then
     * load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshRecentChatEvent event) {
        // MAIN mode runs the reload on the UI thread even when the event is posted from a
        // background thread.
        presenter.updateNetworkState();
        presenter.resetPaging();
        presenter.loadRecentChats();
    }

    /**
     * INVISIBLE, not GONE, so the nav bar keeps its layout when these views are hidden or shown.
     */
    public void hideRightText(){
        navBar.getRightTextView().setVisibility(View.INVISIBLE);
    }

    public void showRightText(){
        navBar.getRightTextView().setVisibility(View.VISIBLE);
    }

    public void hideLeftText(){
        navBar.getLeftTextView().setVisibility(View.INVISIBLE);
    }

    public void showLeftText(){
        navBar.getLeftTextView().setVisibility(View.VISIBLE);
    }

    public void hideRightIcon(){
        navBar.getIvRight().setVisibility(View.INVISIBLE);
    }

    public void showRightIcon(){
        navBar.getIvRight().setVisibility(View.VISIBLE);
    }

}
