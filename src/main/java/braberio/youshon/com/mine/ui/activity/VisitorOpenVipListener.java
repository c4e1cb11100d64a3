/*
 * Click handler that starts OpenVipActivity with an explicit Intent and no extras; the visitor
 * screen is not finished, so it stays beneath the new one.
 */
package braberio.youshon.com.mine.ui.activity;

import android.content.Intent;
import android.view.View;

class VisitorOpenVipListener implements View.OnClickListener {
    final VisitorNotVipActivity activity;

    VisitorOpenVipListener(VisitorNotVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OpenVipActivity.class);
        activity.startActivity(intent);
    }
}
