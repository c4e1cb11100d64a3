package braberio.youshon.com.mine.ui.activity;

import android.view.View;

import org.json.JSONObject;

import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;

/**
 * Opens the local albums to upload several photos at once.
 */
class ShowAllAlbumClickListener implements View.OnClickListener {
    final PersonAlbumActivity activity;

    ShowAllAlbumClickListener(PersonAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        UriRouter.getInstance().open(activity, UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.SHOW_ALL_ALBUM, new JSONObject()));
    }
}
