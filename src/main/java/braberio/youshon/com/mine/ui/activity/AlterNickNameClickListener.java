/*
 * Click handler that forwards a tap to the nickname activity's controller, which submits; the
 * listener does no checks of its own.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

class AlterNickNameClickListener implements View.OnClickListener {
    final AlterNickNameActivity activity;

    AlterNickNameClickListener(AlterNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.controller.submit();
    }
}
