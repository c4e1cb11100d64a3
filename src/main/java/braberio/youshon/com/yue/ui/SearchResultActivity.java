/*
 * List of users found by a search. onCreate binds the list, refresh layout and empty view before
 * it creates SearchResultPresenter, then sets up pull-to-refresh and starts the first load.
 * Scrolling to the end asks the presenter for the next page, and the condition button returns to
 * the search condition screen.
 */
package braberio.youshon.com.yue.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.yue.AppResourceIds;
import braberio.youshon.com.yue.presenter.SearchResultPresenter;

public class SearchResultActivity extends YouShonActivity {

    public LoadMoreRecyclerView resultList;

    public SwipeRefreshLayout swipeRefresh;

    public View emptyView;

    SearchResultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.LayoutRes.activity_search_result);
        titleBar.setTitle("搜索");
        resultList = (LoadMoreRecyclerView) findViewById(AppResourceIds.IdRes.search_result_recyclerView);
        swipeRefresh = (SwipeRefreshLayout) findViewById(AppResourceIds.IdRes.search_swiperl);
        emptyView = findViewById(AppResourceIds.IdRes.search_empty_view);
        presenter = new SearchResultPresenter(this);
        // Both presenter calls come after the views are found, since the presenter receives this
        // activity and its public view fields.
        presenter.initRefresh();
        presenter.loadUsers(true, false);
        // Attached after the first load is started, so load-more only asks for pages after the
        // first.
        resultList.setLoadMoreListener(new SearchResultLoadMoreListener(this));
        resultList.addScrollListener(false, false);
        findViewById(AppResourceIds.IdRes.to_search_condition).setOnClickListener(new SearchResultClickListener(this));
    }
}
