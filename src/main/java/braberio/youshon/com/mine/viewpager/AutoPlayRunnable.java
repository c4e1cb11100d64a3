/*
 * The auto-play tick for CycleViewPager. It stops once the host activity is gone or finishing;
 * otherwise, while auto-play is on, it asks the pager's handler to advance or only to reschedule.
 */
package braberio.youshon.com.mine.viewpager;

class AutoPlayRunnable implements Runnable {
    final CycleViewPager pager;

    AutoPlayRunnable(CycleViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.getActivity() == null || pager.getActivity().isFinishing()) {
            return;
        }
        if (pager.autoPlay) {
            // It advances only when the last touch or advance is older than the interval minus 500
            // ms.
            if (System.currentTimeMillis() - pager.lastTouchTime > pager.interval - 500) {
                pager.handler.sendEmptyMessage(pager.MSG_SCROLL);
            } else {
                pager.handler.sendEmptyMessage(pager.MSG_RESET);
            }
        }
    }
}
