/*
 * Shows the user's album in a load-more grid driven by a PersonAlbumController built on this
 * activity. init fills the grid at start, and later pages come through a
 * PersonAlbumRefreshListener. The title bar's right text sends clicks to a
 * ShowAllAlbumClickListener. The same init call doubles as the reload path when an album-changed
 * event arrives.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.framework.model.AlbumChangedEvent;
import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.controller.PersonAlbumController;

public class PersonAlbumActivity extends YouShonActivity{
    public LoadMoreRecyclerView albumGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_album);
        // Registered for AlbumChangedEvent events; ShowAllAlbumActivity posts AlbumChangedEvent(1) after a successful
        // album submit.
        EventBus.getDefault().register(this);
        controller = new PersonAlbumController(this);
        titleBar.setTitle(getString(R.string.person_album_title));
        titleBar.setRightText(R.string.dialog_alter_album);
        titleBar.setOnRightTextClickListener(new ShowAllAlbumClickListener(this));
        albumGrid = (LoadMoreRecyclerView) findViewById(R.id.person_album_gridView);
        // init runs before the scroll and load-more listeners are attached, so the first load is
        // requested before paging is wired.
        controller.init();
        albumGrid.addScrollListener(false, false);
        albumGrid.setLoadMoreListener(new PersonAlbumRefreshListener(this));
    }

    public PersonAlbumController controller;

    /**
     * A AlbumChangedEvent with value 1 reloads the album by running init again. Other values and null do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void albumEvent(AlbumChangedEvent sizeBox) {
        if (sizeBox != null && sizeBox.value == 1) {
            controller.init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops albumEvent from reaching a destroyed activity, where init would
        // otherwise run on its controller.
        EventBus.getDefault().unregister(this);
    }
}
