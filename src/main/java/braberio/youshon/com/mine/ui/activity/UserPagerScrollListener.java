/*
 * Scroll callback for the profile page. When the content's measured height fits within the scroll
 * offset plus the viewport, it posts UserPagerShowRunnable to run one second later. When scrolled
 * back to the top, it immediately hides both detail sections and unchecks both boxes.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Handler;
import android.view.View;

import braberio.youshon.com.mine.ui.widget.MyScrollView;

class UserPagerScrollListener implements MyScrollView.ScrollViewListener {
    final UserPagerActivity activity;

    UserPagerScrollListener(UserPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Example: a 2000-pixel child in an 800-pixel view counts as the bottom once scrollY
        // reaches 1200.
        View child = scrollView.getChildAt(0);
        // reached the bottom: expand the detail sections after a short delay
        if(child != null && child.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
            (new Handler()).postDelayed(new UserPagerShowRunnable(this), 1000L);
        } else if(scrollView.getScrollY() == 0) {
            activity.chooseConditionLl.setVisibility(View.GONE);
            activity.personDataLl.setVisibility(View.GONE);
            activity.openDate.setChecked(false);
            activity.openChooseInfo.setChecked(false);
        }

    }
}
