/*
 * Drives CycleViewPager's auto-play. On a scroll message it advances to the next page unless the
 * user is dragging, then reschedules the auto-play runnable. On a reset message it only
 * reschedules. Both messages are ignored when there are no banner views, which ends the tick
 * chain.
 */
package braberio.youshon.com.mine.viewpager;

import android.content.Context;
import android.os.Message;

class BannerHandler extends ContextHandler {
    final CycleViewPager pager;

    BannerHandler(CycleViewPager pager, Context context) {
        super(context);
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == pager.MSG_SCROLL && pager.bannerViews.size() != 0) {
            if (!pager.scrolling) {
                int lastPos = pager.bannerViews.size() + 1;
                // The next index wraps modulo the view count. For example, with 5 views (3 banners
                // plus 2 copies) and current position 3, the next is 4, the trailing copy, which
                // onPageSelected maps back to page 1.
                int nextPosition = (pager.currentPosition + 1) % pager.bannerViews.size();
                pager.viewPager.setCurrentItem(nextPosition, true);
                if (nextPosition == lastPos) {
                    pager.viewPager.setCurrentItem(1, false);
                }
            }
            // Recording the time stops AutoPlayRunnable from advancing again before most of an
            // interval has passed.
            pager.lastTouchTime = System.currentTimeMillis();
            // Removing first keeps a single pending runnable, so repeated messages never stack up
            // extra ticks.
            pager.handler.removeCallbacks(pager.autoPlayRunnable);
            pager.handler.postDelayed(pager.autoPlayRunnable, pager.interval);
        } else if (msg.what == pager.MSG_RESET && pager.bannerViews.size() != 0) {
            pager.handler.removeCallbacks(pager.autoPlayRunnable);
            pager.handler.postDelayed(pager.autoPlayRunnable, pager.interval);
        }

    }
}
