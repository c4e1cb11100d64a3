/*
 * Click listener that SuggestController.init() sets on the submit button; each click calls the
 * controller's submit().
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

class SuggestClickListener implements View.OnClickListener {
    final SuggestController owner;

    SuggestClickListener( SuggestController owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view ) {
        this.owner.submit();
    }
}
