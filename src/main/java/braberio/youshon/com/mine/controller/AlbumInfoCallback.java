/*
 * Handles each album page response for PersonAlbumController. It resets the grid's load-more state
 * and the loading dialog, then writes the page number, next-page flag and photo list back into the
 * controller. Page 1 rebuilds the list and the recycler. Later pages append to the existing list
 * and hand it to the adapter.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlbumInfoRsp;

class AlbumInfoCallback extends ParsedCallback<AlbumInfoRsp> {
    final PersonAlbumController controller;

    AlbumInfoCallback(PersonAlbumController personAlbumController, JsonParser jsonParser) {
		super(jsonParser);
		controller = personAlbumController;
	}
    
    @Override
    public void onSuccess(AlbumInfoRsp body, int index) {
        // Load-more and the loading dialog are reset before the success check, so a body without
        // success still leaves the grid able to request again.
        controller.activity.albumGrid.enableLoadMore();
        LoadingManager.dismissLoading();
        if (body.isSucc()) {
            controller.pageNum = body.getPageNum();
            controller.hasNext = body.getHasNext();
            if (controller.pageNum == 1) {
                // In add mode an empty PhotoList is put first as the add slot, as init does, so
                // server photos start at position 1.
                if (controller.isAdd) {
                    controller.photos = new ArrayList<PhotoList>();
                    controller.photos.add(new PhotoList());
                    controller.photos.addAll(body.getBody());
                } else {
                    controller.photos = body.getBody();
                }
                controller.setupRecycler();
            } else {
                if (null != body.getBody() && body.getBody().size() > 0) {
                    controller.photos.addAll(body.getBody());
                    controller.photoAdapter.setPhotos(controller.photos);
                }
            }
        }
        super.onSuccess(body, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
        controller.activity.albumGrid.enableLoadMore();
        LoadingManager.dismissLoading();
    }

}
