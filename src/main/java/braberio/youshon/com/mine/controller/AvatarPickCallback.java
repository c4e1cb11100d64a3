/*
 * Receives each stage of an avatar pick from the photo flow. The taken, selected and compressed
 * stages only log the path; only the upload-ready stage starts any work.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.framework.photo.PhotoPickCallback;
import braberio.youshon.com.util.Logger;

class AvatarPickCallback implements PhotoPickCallback {
    final PersonPresenter presenter;

    AvatarPickCallback(PersonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTaken(String filepath) {
        Logger.debug("filepath", filepath);
    }

    @Override
    public void onSelected(String filepath) {
        Logger.debug("filepath", filepath);
    }

    @Override
    public void onCompressed(String filepath) {
        Logger.debug("filepath", filepath);
    }

    /**
     * The path given here is sent to the server by PersonPresenter.uploadAvatar, and
     * UserIconCallback then refreshes the avatar.
     */
    @Override
    public void onUploadReady(String filepath) {

        //上传头像到服务器
        presenter.uploadAvatar(filepath);
        Logger.debug("filepath", filepath);
    }
}
