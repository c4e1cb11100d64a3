/*
 * Loads and edits a person's album grid for PersonAlbumActivity. init reads the person id and add
 * mode from the Intent and requests page 1. AlbumInfoCallback writes pageNum, hasNext and photos
 * back, and loadNextPage continues from them. In add mode the photo list starts with an empty
 * PhotoList as the add cell, and setupRecycler rebuilds the four-column grid and its adapter from
 * the current list.
 */
package braberio.youshon.com.mine.controller;

import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.photo.PhotoActivity;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.request.FileRequest;
import braberio.youshon.com.mine.ui.activity.PersonAlbumActivity;
import braberio.youshon.com.mine.ui.adapter.PersonAlbumAdapter;

public class PersonAlbumController extends BaseController {
    public boolean isAdd;
    private GridLayoutManager layoutManager;
    /**
     * Last page number reported by the server; hasNext is nonzero while more pages exist. Both are
     * written by AlbumInfoCallback.
     */
    int pageNum = 1;
    int hasNext = 0;

    PersonAlbumAdapter photoAdapter;
    public List<PhotoList> photos;
    public String personId;
    PersonAlbumActivity activity;

    public PersonAlbumController(PersonAlbumActivity activity) {
        this.activity = activity;
    }

    public void init() {
        if (activity.getIntent() != null){
            personId = activity.getIntent().getStringExtra("PERSON_ID");
            // IS_ADD defaults to true when the extra is absent.
            isAdd = activity.getIntent().getBooleanExtra("IS_ADD", true);
        }
        if (isAdd) {
            photos = new ArrayList<PhotoList>();
            photos.add(new PhotoList());
            // The grid is set up before the request so the add cell shows while page 1 loads.
            setupRecycler();
        }
        LoadingManager.showEmptyLoading(activity);
        loadAlbum(1);
    }

    public void loadAlbum(int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "2");
        params.put("a110", "1");
        // a95 carries the page index, starting from 1.
        params.put("a95", pageIndex + "");

        ApiRequest request = new ApiRequest(
                ConfigManager.getInstance().getServiceUrl(ServiceNames.userQueryAlbum), 2, params);

        sendRequest(request, new AlbumInfoCallback(this, new FastJsonParser()));
    }

    public void loadNextPage() {
        // After page 2 arrives with hasNext 1, this requests page 3; with hasNext 0 nothing is
        // sent.
        if (hasNext != 0) {
            loadAlbum(pageNum + 1);
        }
    }

    public void pickPhotos() {
        PhotoActivity.open(activity, false, true,true, new AlbumPhotoPickCallback(this));
    }

    public void loadPersonAlbum(String paths) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "2");

        // paths is passed as one String to the upload request, along with a78.
        FileRequest request = new FileRequest(
                ConfigManager.getInstance().getServiceUrl(ServiceNames.userSaveAlbum),
                2, paths, params);

        sendRequest(request, new SaveAlbumCallback(this, new FastJsonParser()));
    }

    public void setupRecycler() {
        layoutManager = new GridLayoutManager(activity, 4);
        activity.albumGrid.setLayoutManager(layoutManager);
        activity.albumGrid.setHasFixedSize(true);

        photoAdapter = new PersonAlbumAdapter(activity, photos, isAdd);
        activity.albumGrid.setAdapter(photoAdapter);
    }
}
