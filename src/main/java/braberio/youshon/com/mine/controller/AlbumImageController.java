package braberio.youshon.com.mine.controller;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.framework.model.IntBox;
import braberio.youshon.com.framework.model.OffsetBox;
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
    public List<String> selectedImages;
    public String currentPath;

    public AlbumImageController(AlbumImageItemActivity activity) {
        this.activity = activity;
    }

    public void initView(){
        AlbumImageAdapter.selectedCount = 0;
        AlbumImageAdapter.selectedPaths.clear();
        Intent intent = activity.getIntent();
        activity.albumModel = AlbumImageModel.getInstance();
        activity.albumModel.init(activity);
        if (activity.imageList == null){
            activity.imageList = new ArrayList<>();
        }else {
            activity.imageList.clear();
        }
        activity.imageList = (List<ImageItem>) intent.getSerializableExtra("imagelist");
        layoutManager = new GridLayoutManager(activity,4);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setHasFixedSize(true);
        if (activity.imageList.size() >= 30){
            if (activity.pageImages == null){
                activity.pageImages = new ArrayList<>();
            }else {
                activity.pageImages.clear();
            }
            showFirstPage(activity.imageList);
            activity.recyclerView.setLoadingState(false,false);
            activity.recyclerView.setLoadMoreListener(new AutoRefreshListener(this));
        }else {
            if (activity.recyclerView.getAdapter() == null){
                activity.adapter = new AlbumImageAdapter(activity,activity.imageList);
                activity.recyclerView.setAdapter(activity.adapter);
            }else {
                activity.adapter.updateData(activity.imageList);
            }
        }
    }

    public void showFirstPage(List<ImageItem> data) {
        for (int i = 0; i < 30; i++) {
            activity.pageImages.add(activity.imageList.get(i));
        }
        activity.loadedImages.addAll(activity.pageImages);
        activity.imageList.removeAll(activity.loadedImages);
        activity.adapter = new AlbumImageAdapter(activity, activity.pageImages);
        if (activity.recyclerView.getAdapter() == null) {
            activity.adapter = new AlbumImageAdapter(activity, activity.pageImages);
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            activity.adapter.updateData(activity.pageImages);
        }
    }

    public void loadMore(List<ImageItem> data) {
        if (data.size() >= 30) {
            for (int i = 0; i < 30; i++) {
                activity.pageImages.add(activity.imageList.get(i));
            }
            activity.loadedImages.addAll(activity.pageImages);
            activity.imageList.removeAll(activity.loadedImages);
        } else if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                activity.pageImages.add(activity.imageList.get(i));
            }
            activity.loadedImages.addAll(activity.pageImages);
            activity.imageList.removeAll(activity.loadedImages);
        }
        activity.recyclerView.loadMoreComplete();
        activity.adapter.updateData(activity.pageImages);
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
        if (selectedImages.size() > 1){
            selectedImages.remove(currentPath);
            EventBus.getDefault().post(new IntBox(0));
        }else {
            LoadingManager.dismissLoading();
            activity.finish();
            EventBus.getDefault().post(new OffsetBox(0));
        }
    }

}
