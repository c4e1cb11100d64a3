/*
 * Shows a paged app list. A FindAppPresenter is built on this activity, and page 1 is requested
 * right after the list is bound. Further loads come through a FindAppRefreshListener set on the
 * list.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;

import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.controller.FindAppPresenter;

public class FindAppActivity extends YouShonActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_app);
        titleBar.setTitle("发现APP");
        controller = new FindAppPresenter(this);
        appList = (LoadMoreRecyclerView) findViewById(R.id.find_app_list);
        // Loading starts before the scroll and load-more listeners are attached.
        controller.loadPage(1);
        appList.addScrollListener(false,false);
        appList.setLoadMoreListener(new FindAppRefreshListener(this));
    }

    public LoadMoreRecyclerView appList;
    FindAppPresenter controller;
}
