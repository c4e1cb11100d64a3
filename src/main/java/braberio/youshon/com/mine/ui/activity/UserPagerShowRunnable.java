package braberio.youshon.com.mine.ui.activity;

/**
 * Runs one second after the bottom is reached, even if the page has scrolled back up by then.
 */
class UserPagerShowRunnable implements Runnable {
    final UserPagerScrollListener listener;

    UserPagerShowRunnable(UserPagerScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 0 is View.VISIBLE; both boxes are checked to match.
        listener.activity.chooseConditionLl.setVisibility(0);
        listener.activity.personDataLl.setVisibility(0);
        listener.activity.openDate.setChecked(true);
        listener.activity.openChooseInfo.setChecked(true);
    }
}
