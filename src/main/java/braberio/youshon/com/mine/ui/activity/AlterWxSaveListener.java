/*
 * Click handler that forwards a tap straight to submitWxNumber on the activity's controller, with
 * no checks of its own.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

class AlterWxSaveListener implements View.OnClickListener {
    final AlterWxActivity activity;

    AlterWxSaveListener(AlterWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.controller.submitWxNumber();
    }
}
