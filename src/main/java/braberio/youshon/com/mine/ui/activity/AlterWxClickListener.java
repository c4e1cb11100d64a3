/*
 * The listener reads the activity's controller field only when clicked, so the controller must be
 * set before the button is tapped.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

/**
 * Delegates to the controller's startWxLogin on click.
 */
class AlterWxClickListener implements View.OnClickListener {
    final AlterWxActivity activity;

    AlterWxClickListener(AlterWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.controller.startWxLogin();
    }
}
