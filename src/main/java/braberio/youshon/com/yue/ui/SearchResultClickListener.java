/*
 * Handler that returns from the result screen to the condition screen through the presenter.
 */
package braberio.youshon.com.yue.ui;

import android.view.View;

class SearchResultClickListener implements View.OnClickListener {

    final SearchResultActivity activity;

    SearchResultClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.openSearchCondition();
    }
}
