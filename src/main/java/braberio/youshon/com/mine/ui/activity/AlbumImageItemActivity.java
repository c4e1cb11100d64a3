/*
 * Hosts an album image grid whose setup is handed to an AlbumImageController built over this
 * activity. The activity registers with EventBus in onCreate and unregisters in onDestroy. While
 * registered, a NextSelectedImageEvent with value 0 takes the controller's selected paths. It
 * makes the first path current and posts an AlbumLoadRunnable to the main thread's message queue.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.youshon.com.framework.model.NextSelectedImageEvent;
import braberio.youshon.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.httpclient.entity.ImageItem;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.AlbumImageController;
import braberio.youshon.com.mine.ui.adapter.AlbumImageAdapter;
import braberio.youshon.com.mine.util.AlbumImageModel;

/**
 * 相册
 */

public class AlbumImageItemActivity extends YouShonActivity {
    public LoadMoreRecyclerView recyclerView;
    public List<ImageItem> imageItems;
    public List<ImageItem> shownItems;
    public AlbumImageAdapter albumGridAdapter;
    public AlbumImageModel albumImageModel;
    public List<ImageItem> loadedItems = new ArrayList<>();
    AlbumImageController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MineResources.layout.activity_album_imageitme);
        titleBarView.setTitle(getString(MineResources.string.album_imageItems_title));
        titleBarView.getRightTextView().setText(getString(MineResources.string.suggest_comit));
        titleBarView.getRightTextView().setVisibility(View.VISIBLE);
        controller = new AlbumImageController(this);
        // Assigned before controller.initView runs, so the view is already set when the controller
        // is handed this activity.
        recyclerView = (LoadMoreRecyclerView) findViewById(MineResources.id.album_imgetitem_gridview);
        controller.initView();
        controller.resetSelection();
        titleBarView.setOnRightTextClickListener(new AlbumImageClickListener(this));
        // Registered last, after the controller is assigned, because the handler below
        // dereferences controller.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread. Only an NextSelectedImageEvent with value 0 acts; null and other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NextSelectedImageEvent param) {
        if (param != null && param.value == 0) {
            // The list is read at delivery time, so it reflects the controller's selection when
            // the event arrives.
            List<String> paths = controller.selectedImages;
            handleSelectedPaths(paths);
        }
    }

    public void handleSelectedPaths(List<String> paths) {
        // Expects a non-null list; an empty one does nothing. For example, ["a", "b"] sets
        // currentPath to "a" and passes both paths to the runnable.
        if (paths.size() > 0) {
            controller.currentPath = paths.get(0);

            // A Handler created on the main thread is bound to its looper. The runnable therefore
            // runs on a later pass of the main queue rather than inside this event delivery.
            new android.os.Handler().post(new AlbumLoadRunnable(this, paths));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
