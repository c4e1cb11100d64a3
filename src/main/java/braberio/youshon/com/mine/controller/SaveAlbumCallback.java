/*
 * Finishes an album save. The loading overlay is dismissed on every outcome, and on a successful
 * SaveAlbumRsp the returned photo is added to the session's photo list before the events go out.
 * ParsedCallback's own handlers run last on both paths.
 */
package braberio.youshon.com.mine.controller;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.model.UserPageRefreshEvent;
import braberio.youshon.com.framework.model.AlbumChangedEvent;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.SaveAlbumRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

/**
 * 保存相册
 */
class SaveAlbumCallback extends ParsedCallback<SaveAlbumRsp> {
	 final PersonAlbumController controller;
	SaveAlbumCallback(PersonAlbumController controller,JsonParser jsonParser ){
		 super(jsonParser);
		this.controller = controller;
	 }
	@Override
	public void onSuccess(SaveAlbumRsp response, int id) {
		// Dismissed before the response is checked, so a null or failed reply does not leave the
		// overlay showing.
		LoadingManager.dismissLoading();
		// Success needs a non-null response whose isSucc is true; otherwise only the base handler
		// runs.
		if(response!=null&&response.isSucc()){
			ToastUtil.show(controller.activity, controller.activity.getResources().getString(MineResources.string.album_submit_success));
			// The session list is fetched, the response body is appended, and the list is stored
			// again, so the new photo is last in the cached list.
			ArrayList<PhotoList> list = UserSession.getInstance().getPhotoList();
			list.add(response.getBody());
			UserSession.getInstance().setPhotoList(list);
			// AlbumChangedEvent(1) and UserPageRefreshEvent(1) are posted on the default EventBus only after a
			// successful save.
			EventBus.getDefault().post(new AlbumChangedEvent(1));
			EventBus.getDefault().post(new UserPageRefreshEvent(1));
		}
		super.onSuccess(response, id);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// Errors dismiss the loading too, as the success path does.
		LoadingManager.dismissLoading();
		super.onError(call, e, id);
	}
}
