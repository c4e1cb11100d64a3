/*
 * Click handler that checks the activity controller's selection list. With at least one image
 * selected, it shows a blocking loading view and hands the list to the activity. A null or empty
 * list only shows a warning toast.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.mine.MineResources.string;

class AlbumImageClickListener implements View.OnClickListener {
    final AlbumImageItemActivity activity;

    AlbumImageClickListener(AlbumImageItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.controller.selectedImages != null && activity.controller.selectedImages.size() > 0) {
            // The loading view goes up before processing starts, so it covers the whole time the
            // selected paths are being handled.
            LoadingManager.showEmptyLoading(activity);
            activity.handleSelectedPaths(activity.controller.selectedImages);
        } else {
            ToastUtil.show(activity, activity.getString(string.album_war2));
        }

    }
}
