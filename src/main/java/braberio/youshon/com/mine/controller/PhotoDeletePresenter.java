/*
 * Sends a request to delete one album photo, identified by its id under the key "a34", and leaves
 * the outcome to PhotoDeleteCallback. The list passed with the photo goes on unchanged to the
 * callback, which removes the photo from it on success and assigns it to the activity's photoList.
 */
package braberio.youshon.com.mine.controller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.photoview.activity.ImagePagerActivity;

public class PhotoDeletePresenter extends BasePresenter {

    ImagePagerActivity activity;

    public PhotoDeletePresenter(ImagePagerActivity activity) {
        this.activity = activity;
    }

    //删除相册照片
    public void deletePhoto(PhotoList photo,List<PhotoList> photoList) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("a34", "" + photo.getId());

        execute(new ApiRequest(ConfigManager.getInstance()
                        .getServiceUrl(ServiceNames.userDelAlbum), 2, paramsMap),
                new PhotoDeleteCallback(this, new FastJsonParser(),photo, photoList));
    }
}
