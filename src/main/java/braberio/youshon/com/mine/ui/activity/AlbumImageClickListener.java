package braberio.youshon.com.mine.ui.activity;

import android.view.View;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.mine.MineResources.StringRes;

/**
 * Starts processing of the album images currently selected in the controller.
 */
class AlbumImageClickListener implements View.OnClickListener {
    final AlbumImageItemActivity activity;

    AlbumImageClickListener(AlbumImageItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty selection only shows a toast. The loading indicator appears first, so it
        // is visible while the paths are handled.
        if(activity.controller.selectedPaths != null && activity.controller.selectedPaths.size() > 0) {
            LoadingManager.showEmptyLoading(activity);
            activity.handleSelectedPaths(activity.controller.selectedPaths);
        } else {
            ToastUtil.show(activity, activity.getString(StringRes.album_war2));
        }

    }
}
