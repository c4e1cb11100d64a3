/*
 * Background task that samples and saves one image through ImageFileHelper, then passes the saved
 * path to the activity's controller.
 */
package braberio.youshon.com.mine.ui.activity;

import java.util.List;

import braberio.youshon.com.mine.util.ImageFileHelper;

class AlbumLoadRunnable implements Runnable {
    final List list;
    final AlbumImageItemActivity activity;

    AlbumLoadRunnable(AlbumImageItemActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        // Only index 0 is used, so extra paths are ignored; an empty list makes get(0) throw.
        String imagePath = (new ImageFileHelper()).saveSampledImage(activity, (String)list.get(0));
        activity.controller.sendImagePath(imagePath);
    }
}
