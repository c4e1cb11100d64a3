/*
 * Click handler for one cell of PersonAlbumAdapter. When the add cell is shown, position 0 asks
 * the album activity's controller to pick photos. Any other tap hands ImagePagerActivity the photo
 * list without its first entry. It then opens the image page through the URI router with a page
 * index and the current user id.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.mine.photoview.activity.ImagePagerActivity;

class AlbumItemClickListener implements View.OnClickListener {
    final int position;
    final PersonAlbumAdapter adapter;

    AlbumItemClickListener(PersonAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position == 0 && adapter.showAddButton) {
            adapter.activity.controller.pickPhotos();
        } else {
            List<PhotoList> paths = new ArrayList<PhotoList>();
            // Copies from index 1 onward, skipping entry 0, which the adapter draws as the add
            // cell when showAddButton is set. For example, four photos give a list of three.
            for (int i = 1, length = adapter.photos.size(); i < length; i++) {
                paths.add(adapter.photos.get(i));
            }
            ImagePagerActivity.setPhotoList(paths);
            Map<String, String> params = new HashMap<String, String>();
            // Shifts by one to match the shortened list, so position 3 opens page 2. Position 0
            // reaches this branch only when showAddButton is false, and stays 0.
            int index = position == 0 ? position : position - 1;
            // Both values are passed as strings, e.g. index 2 becomes "2".
            params.put("imagePageIndex", index + "");
            params.put("imagePageUserId", UserSession.getInstance().getUserId() + "");
            String AppUrl = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.IMAGEPAGE,new JSONObject(params));
            UriRouter.getInstance().open(adapter.activity, AppUrl);
        }
    }
}
