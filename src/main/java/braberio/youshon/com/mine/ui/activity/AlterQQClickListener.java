/*
 * The listener reads the activity's controller field at click time, so that field must be assigned
 * before the view can be tapped.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

/**
 * Delegates to the controller's loginQq on click.
 */
class AlterQQClickListener implements View.OnClickListener {
    final AlterQQActivity activity;

    AlterQQClickListener(AlterQQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.controller.loginQq();
    }
}
