/*
 * Handles the reply to an album upload for AlbumImageController. A successful reply's body is
 * appended to the photo list held by UserSession. The controller is then told to go back, whether
 * the reply succeeded, failed at the reply level or failed in transport.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.SaveAlbumRsp;

class AlbumSaveCallback extends ParsedCallback<SaveAlbumRsp> {
    final AlbumImageController owner;
    AlbumSaveCallback(AlbumImageController _owner,JsonParser parser) {
        super(parser);
        this.owner = _owner;
    }

    @Override
    public void onSuccess(SaveAlbumRsp baseRsp, int id) {
        // A null or unsuccessful reply skips the session update but still falls through to
        // handleBack below.
        if (baseRsp!= null &&  baseRsp.isSucc()) {
            ArrayList<PhotoList> list = UserSession.getInstance().getPhotoList();
            list.add(baseRsp.getBody());
            UserSession.getInstance().setPhotoList(list);
        }
        owner.handleBack();
        super.onSuccess(baseRsp, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The error path dismisses the loading dialog itself before navigating back.
        LoadingManager.dismissLoading();
        owner.handleBack();
        super.onError(call, e, id);
    }


}
