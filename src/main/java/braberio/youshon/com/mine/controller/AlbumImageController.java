/*
 * Drives the album image grid: initView clears the adapter's static selection, replaces the
 * activity's image list with the "imagelist" intent extra and lays it out in a 4-column grid.
 * Lists of 30 or more images are paged. showFirstPage and then each loadMore move up to 30 items
 * from activity.imageItems into shownItems and loadedItems. Lists under 30 are bound whole.
 * resetSelection makes selectedImages share the adapter's static path list, and handleBack then
 * walks that list one path at a time. sendImagePath uploads a single file.
 */
package braberio.youshon.com.mine.controller;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.framework.model.NextSelectedImageEvent;
import braberio.youshon.com.framework.model.AlbumSubmittedEvent;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.ImageItem;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.request.FileRequest;
import braberio.youshon.com.mine.ui.activity.AlbumImageItemActivity;
import braberio.youshon.com.mine.ui.adapter.AlbumImageAdapter;
import braberio.youshon.com.mine.util.AlbumImageModel;

/**
 * 图片item界面的Controller
 */
public class AlbumImageController extends BaseController {

    AlbumImageItemActivity activity;
    private GridLayoutManager layoutManager;
    /**
     * After resetSelection this is the same list object as AlbumImageAdapter.selectedPaths, so
     * changes made through either are seen by both.
     */
    public List<String> selectedImages;
    /**
     * Must be set before handleBack, which removes this exact string from selectedImages.
     */
    public String currentPath;

    public AlbumImageController(AlbumImageItemActivity activity) {
        this.activity = activity;
    }

    public void initView(){
        // The adapter's count and paths are static and outlive a previous screen, so they are
        // reset before any data is bound.
        AlbumImageAdapter.selectedCount = 0;
        AlbumImageAdapter.selectedPaths.clear();
        Intent intent = activity.getIntent();
        activity.albumImageModel = AlbumImageModel.getInstance();
        activity.albumImageModel.init(activity);
        if (activity.imageItems == null){
            activity.imageItems = new ArrayList<>();
        }else {
            activity.imageItems.clear();
        }
        // The list created or cleared above is replaced here, so the intent is expected to carry
        // an "imagelist" extra; the size check below reads it at once.
        activity.imageItems = (List<ImageItem>) intent.getSerializableExtra("imagelist");
        layoutManager = new GridLayoutManager(activity,4);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setHasFixedSize(true);
        // Example: with 75 images the first page shows 30 and leaves 45 in imageItems. The next
        // two load-more calls show 30 and then 15.
        if (activity.imageItems.size() >= 30){
            if (activity.shownItems == null){
                activity.shownItems = new ArrayList<>();
            }else {
                activity.shownItems.clear();
            }
            showFirstPage(activity.imageItems);
            activity.recyclerView.addScrollListener(false,false);
            activity.recyclerView.setLoadMoreListener(new AutoRefreshListener(this));
        }else {
            if (activity.recyclerView.getAdapter() == null){
                activity.albumGridAdapter = new AlbumImageAdapter(activity,activity.imageItems);
                activity.recyclerView.setAdapter(activity.albumGridAdapter);
            }else {
                activity.albumGridAdapter.setData(activity.imageItems);
            }
        }
    }

    /**
     * Requires at least 30 entries in activity.imageItems, which initView checks first; the data
     * argument is not read.
     */
    public void showFirstPage(List<ImageItem> data) {
        for (int i = 0; i < 30; i++) {
            activity.shownItems.add(activity.imageItems.get(i));
        }
        activity.loadedItems.addAll(activity.shownItems);
        // removeAll drops every element equal to a loaded item, so the remaining images move to
        // the front and the next page starts again at index 0.
        activity.imageItems.removeAll(activity.loadedItems);
        activity.albumGridAdapter = new AlbumImageAdapter(activity, activity.shownItems);
        if (activity.recyclerView.getAdapter() == null) {
            activity.albumGridAdapter = new AlbumImageAdapter(activity, activity.shownItems);
            activity.recyclerView.setAdapter(activity.albumGridAdapter);
        } else {
            activity.albumGridAdapter.setData(activity.shownItems);
        }
    }

    /**
     * The page size comes from data but items are read from activity.imageItems, so data must be
     * that remaining list or one no longer than it.
     */
    public void loadMore(List<ImageItem> data) {
        if (data.size() >= 30) {
            for (int i = 0; i < 30; i++) {
                activity.shownItems.add(activity.imageItems.get(i));
            }
            activity.loadedItems.addAll(activity.shownItems);
            activity.imageItems.removeAll(activity.loadedItems);
        } else if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                activity.shownItems.add(activity.imageItems.get(i));
            }
            activity.loadedItems.addAll(activity.shownItems);
            activity.imageItems.removeAll(activity.loadedItems);
        }
        // Load-more is re-enabled even when data was empty and nothing was added.
        activity.recyclerView.enableLoadMore();
        activity.albumGridAdapter.setData(activity.shownItems);
    }

    public void resetSelection(){
        AlbumImageAdapter.selectedCount = 0;
        AlbumImageAdapter.selectedPaths.clear();
        if (selectedImages == null){
            selectedImages = new ArrayList<>();
        }else {
            selectedImages.clear();
        }
        selectedImages = AlbumImageAdapter.selectedPaths;
    }

    /**
     * The file at imagePath goes to the userSaveAlbum service with param a78 set to "2";
     * AlbumSaveCallback handles the reply.
     */
    public void sendImagePath(String imagePath){
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "2");
        FileRequest request = new FileRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.userSaveAlbum),
                2, imagePath, params);
        connectRequest(request,new AlbumSaveCallback(this,new FastJsonParser()));
    }

    /*
     * 返回：还有多张选中图片时移除当前图片，否则关闭页面
     */
    public void handleBack(){
        // Example: with 3 selected, the current path is removed, 2 remain, and a
        // NextSelectedImageEvent is posted. With 1 left, the loading view closes, the screen
        // finishes and AlbumSubmittedEvent is posted. Needs resetSelection to have run, or
        // selectedImages is null.
        if (selectedImages.size() > 1){
            selectedImages.remove(currentPath);
            EventBus.getDefault().post(new NextSelectedImageEvent(0));
        }else {
            LoadingManager.dismissLoading();
            activity.finish();
            EventBus.getDefault().post(new AlbumSubmittedEvent(0));
        }
    }

}
