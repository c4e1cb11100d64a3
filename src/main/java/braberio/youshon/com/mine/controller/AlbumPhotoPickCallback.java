/*
 * Reacts to the shared photo picker. Captured, picked and cropped paths are only logged, while a
 * saved path starts the album load through the controller.
 */
package braberio.youshon.com.mine.controller;

import braberio.youshon.com.framework.photo.PhotoPickCallback;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.util.Logger;

class AlbumPhotoPickCallback implements PhotoPickCallback {
	final  PersonAlbumController controller;
	AlbumPhotoPickCallback(PersonAlbumController _controller){
		this.controller = _controller;
	}
	@Override
	public void onPhotoCaptured(String filepath) {
		Logger.log("filepath",filepath);

	}

	@Override
	public void onPhotoPicked(String filepath) {
		Logger.log("filepath",filepath);
	}

	@Override
	public void onPhotoCropped(String filepath) {
		Logger.log("filepath",filepath);
	}

	@Override
	public void onPhotoSaved(String filepath) {
		// The loading overlay is skipped for a finishing activity, but loadPersonAlbum still runs
		// with the saved path; SaveAlbumCallback calls LoadingManager.dismissLoading on both
		// success and error.
		if (!controller.activity.isFinishing()) {
			LoadingManager.showEmptyLoading(controller.activity);
		}
		controller.loadPersonAlbum(filepath);
		Logger.log("filepath",filepath);
	}
}
