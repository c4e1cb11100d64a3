/*
 * The condition screen's title bar action, which clears all conditions through the presenter.
 */
package braberio.youshon.com.yue.ui;

import android.view.View;

class SearchConditionClickListener implements View.OnClickListener {

    final SearchConditionActivity activity;

    SearchConditionClickListener(SearchConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.resetCondition();
    }
}
