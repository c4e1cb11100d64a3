/*
 * Click listener that AlterDescribeController.init() sets on the title bar's right button; each
 * click calls the controller's submit().
 */
package braberio.youshon.com.mine.controller;

import android.view.View;

class DescribeSaveClickListener implements View.OnClickListener {
    final AlterDescribeController owner;

    DescribeSaveClickListener( AlterDescribeController owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view ) {
        this.owner.submit();
    }
}
