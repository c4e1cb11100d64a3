/*
 * Keeps ImagePagerActivity's currentIndex and indicator text in step with the selected page.
 * Scroll progress and scroll-state events are ignored.
 */
package braberio.youshon.com.mine.photoview.activity;

import android.support.v4.view.ViewPager;

import braberio.youshon.com.mine.MineResources;

class PageIndicatorListener implements ViewPager.OnPageChangeListener {

    final ImagePagerActivity activity;


    PageIndicatorListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        // Pages are numbered from 1 for display, e.g. position 2 of a 5-item adapter passes 3 and
        // 5 to the format string.
        String text = activity.getString(MineResources.string.viewpager_indicator, position + 1, activity.pager.getAdapter().getCount());
        activity.indicator.setText(text);
    }
}
