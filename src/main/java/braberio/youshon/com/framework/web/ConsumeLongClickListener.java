/*
 * Long-click handler that returns true for every long press, which marks the press as handled so
 * no further long-click handling runs.
 */
package braberio.youshon.com.framework.web;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {

    final WebActivity activity;

    ConsumeLongClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
