/*
 * Delayed task posted by the scroll listener that shows both detail sections and checks both
 * boxes. Checking openChooseInfo can also fire the activity's check listener, which shows the same
 * section.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

class UserPagerShowRunnable implements Runnable {
    final UserPagerScrollListener listener;

    UserPagerShowRunnable(UserPagerScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.chooseConditionLl.setVisibility(View.VISIBLE);
        listener.activity.personDataLl.setVisibility(View.VISIBLE);
        listener.activity.openDate.setChecked(true);
        listener.activity.openChooseInfo.setChecked(true);
    }
}
