/*
 * Title-bar right-icon click handler that opens the viewer's delete confirmation for the current
 * photo.
 */
package braberio.youshon.com.mine.photoview.activity;

import android.view.View;

class OptionsClickListener implements View.OnClickListener {

    final ImagePagerActivity activity;


    OptionsClickListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }

}
