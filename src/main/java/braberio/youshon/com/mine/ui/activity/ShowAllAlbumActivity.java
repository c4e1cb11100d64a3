/*
 * Lists the device image buckets in a three-column grid and closes once an album submit succeeds.
 * onCreate initialises the AlbumImageModel singleton with this activity, takes its bucket list,
 * and builds the grid only when that list is non-empty. An AlbumSubmittedEvent with value 0 shows
 * a success toast, posts AlbumChangedEvent(1) and UserPageRefreshEvent(1) for listeners to
 * refresh, and finishes.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.framework.model.UserPageRefreshEvent;
import braberio.youshon.com.framework.model.AlbumSubmittedEvent;
import braberio.youshon.com.framework.model.AlbumChangedEvent;
import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.httpclient.entity.ImageBucket;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.ui.adapter.AlbumBucketAdapter;
import braberio.youshon.com.mine.util.AlbumImageModel;
import braberio.youshon.com.utils.ToastUtil;

public class ShowAllAlbumActivity extends YouShonActivity {
    public LoadMoreRecyclerView albumGrid;
    private AlbumImageModel albumManager;
    private List<ImageBucket> buckets;
    private GridLayoutManager layoutManager;
    private AlbumBucketAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_album);
        titleBar.setTitle(getString(R.string.person_album_title));
        albumManager = AlbumImageModel.getInstance();
        albumManager.init(this);
        // A null or empty result skips setupGrid, leaving the grid with no layout manager or
        // adapter.
        buckets = albumManager.getBuckets(false);
        albumGrid = (LoadMoreRecyclerView) findViewById(R.id.album_gridview);
        if (null != buckets && buckets.size() > 0) {
            setupGrid();
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlbumSubmittedEvent box) {
        // Success is value 0 here, while the events posted next use 1, the value
        // PersonAlbumActivity reloads on.
        if (box != null && box.value == 0) {
            ToastUtil.show(this, getString(R.string.album_submit_success));
            EventBus.getDefault().post(new AlbumChangedEvent(1));
            EventBus.getDefault().post(new UserPageRefreshEvent(1));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setupGrid() {
        // Three columns per row; setHasFixedSize tells RecyclerView that item changes do not
        // change the grid's own size.
        layoutManager = new GridLayoutManager(this, 3);
        albumGrid.setLayoutManager(layoutManager);
        albumGrid.setHasFixedSize(true);
        adapter = new AlbumBucketAdapter(this, buckets);
        albumGrid.setAdapter(adapter);
    }

}
