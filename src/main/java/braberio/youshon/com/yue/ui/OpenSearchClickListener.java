/*
 * Opening the search condition screen from the home title bar.
 */
package braberio.youshon.com.yue.ui;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {

    final YueHomeFragment fragment;

    OpenSearchClickListener(YueHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the hosting activity, so the fragment must be attached when the
        // click arrives.
        Intent intent = new Intent(fragment.getActivity(), SearchConditionActivity.class);
        fragment.startActivity(intent);
    }
}
