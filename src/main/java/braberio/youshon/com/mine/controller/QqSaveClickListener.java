/*
 * Sends the title bar's right-button tap to submitAlter, which validates the number before
 * anything is sent.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

class QqSaveClickListener implements View.OnClickListener {

    final AlterQqController owner;

    QqSaveClickListener(AlterQqController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitAlter();
    }
}
