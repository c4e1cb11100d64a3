/*
 * Completes an album photo deletion started by PhotoDeletePresenter. After the server confirms, it
 * removes the photo from the session's album and from the list the pager shows, refreshes the
 * pager, and posts AlbumChangedEvent so other screens can update.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.model.AlbumChangedEvent;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;
import braberio.youshon.com.utils.ToastUtil;

class PhotoDeleteCallback extends ParsedCallback<BaseRsp> {
    final PhotoDeletePresenter presenter;
    final PhotoList photo;
    /**
     * This is the same list object the presenter was given, so removing from it here also changes
     * the caller's list.
     */
    final List photos;

    PhotoDeleteCallback(PhotoDeletePresenter presenter, JsonParser parser, PhotoList photo, List photos) {
        super(parser);
        this.presenter = presenter;
        this.photo = photo;
        this.photos = photos;
    }

    @Override
    public void onSuccess(BaseRsp response, int id) {
        if (response.isSucc()) {
            ToastUtil.show(presenter.activity, "删除成功");

            ArrayList<PhotoList> originPhotos = UserSession.getInstance().getPhotoList();

            if (originPhotos.size() > 0) {
                // Removal relies on PhotoList equality to find the entry; the session list is
                // written back only when it had entries.
                originPhotos.remove(photo);
                UserSession.getInstance().setPhotoList(originPhotos);
            }
            photos.remove(photo);
            if(photos.size() == 0){
                // finish does not end this method, so the list and adapter are still updated
                // afterwards.
                presenter.activity.finish();
            }
            presenter.activity.photoList = photos;
            presenter.activity.refreshAdapter();
            //更新个人中心
            EventBus.getDefault().post(new AlbumChangedEvent(1));
        }
        super.onSuccess(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
