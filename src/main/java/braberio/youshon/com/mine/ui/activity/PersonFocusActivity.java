/*
 * Shows a load-more list of users in one of two modes read from the FOCUS_PAGER_DATA intent extra.
 * A FocusListPresenter built on this activity fills the list through initialize, and later pages
 * come through a PersonFocusRefreshListener. The empty-state view, default images and button are
 * public fields bound before initialize runs.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.controller.FocusListPresenter;

public class PersonFocusActivity extends YouShonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_focus);
        controller = new FocusListPresenter(this);
        if(getIntent()!=null) {
            // A missing extra gives 1, so the screen falls back to the visitors mode.
            pagerType = getIntent().getIntExtra("FOCUS_PAGER_DATA", 1);
        }
        // page type 1 lists visitors, any other lists users who love me
        if(pagerType==1) {
            titleBar.setTitle(R.string.person_visitors);
        } else {
            titleBar.setTitle(R.string.person_love_me);
        }
        focusList=(LoadMoreRecyclerView)findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.list_empty);
        defaultBgImage = (ImageView) findViewById(R.id.focus_default_bg);
        defaultTvBgImage = (ImageView) findViewById(R.id.focus_default_tvbg);
        defaultButton =(Button)findViewById(R.id.focus_default_tv);
        // initialize runs after every view is bound and before the scroll and load-more listeners
        // are attached.
        controller.initialize();
        focusList.addScrollListener(true,true);
        focusList.setLoadMoreListener(new PersonFocusRefreshListener(this));
    }

    public LoadMoreRecyclerView focusList;
    public View emptyView;
    public ImageView defaultBgImage,defaultTvBgImage;
    public Button defaultButton;
    private int pagerType;
    FocusListPresenter controller;
}
