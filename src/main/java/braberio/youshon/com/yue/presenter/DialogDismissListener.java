/*
 * Runs the presenter's update check each time the dialog this is attached to is dismissed,
 * whatever caused the dismissal.
 */
package braberio.youshon.com.yue.presenter;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener{

    final GlobalYuePresenter owner;

    DialogDismissListener(GlobalYuePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.checkUpdate();
    }
}
