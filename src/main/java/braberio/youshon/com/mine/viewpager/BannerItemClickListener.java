/*
 * Forwards a banner click to the pager's click listener, passing the banner at currentPosition - 1
 * and the raw position; the minus one skips the leading copy, so page 1 maps to banner 0.
 */
package braberio.youshon.com.mine.viewpager;

import android.view.View;

import braberio.youshon.com.httpclient.entity.PayBannerEntity;

class BannerItemClickListener implements View.OnClickListener {
    final CycleViewPager.BannerPagerAdapter adapter;

    BannerItemClickListener(CycleViewPager.BannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.outer.clickListener.onBannerClick(adapter.outer.banners.get(adapter.outer.currentPosition - 1), adapter.outer.currentPosition, v);
    }
}
