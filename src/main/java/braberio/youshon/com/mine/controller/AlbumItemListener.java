/*
 * Opens the full-screen image pager when a photo in the user page's left-aligned gallery is
 * tapped. The whole photo list goes to ImagePagerActivity through a static setter, and the route
 * URI's JSON carries only the tapped index and the owner's userId as strings.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam.UIPath;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.mine.photoview.activity.ImagePagerActivity;
import braberio.youshon.com.mine.ui.widget.AlignLeftGallery;

class AlbumItemListener implements AlignLeftGallery.OnItemClickListener {
    final UserPagerPresenter owner;
    final ArrayList photos;

    AlbumItemListener( UserPagerPresenter owner, ArrayList photos ) {
        this.owner = owner;
        this.photos = photos;
    }

    @Override
    public void onItemClick( int position ) {
        // The list is handed over here, before open() is called, because the URI built below
        // carries only the index and the user id.
        ImagePagerActivity.setPhotoList( this.photos );
        Map<String, String> map = new HashMap();
        // The map holds only strings, so the index is turned into text, e.g. 3 becomes "3".
        map.put( "imagePageIndex", position + "" );
        map.put( "imagePageUserId", this.owner.userId );
        UriRouter.getInstance().open( this.owner.activity, UIInterpreterParam.buildUri( UIPath.IMAGEPAGE, new JSONObject( map ) ) );
    }
}
