/*
 * A fragment that shows a horizontally paged banner strip with indicator dots, optional looping
 * and timed auto-play. onCreateView must run before setBanners, layoutIndicators or startAutoPlay,
 * because they use the views and handler it creates. In looping mode the view list holds a copy of
 * the last banner at index 0 and of the first at the end. onPageSelected maps those copies onto
 * real pages, and once scrolling settles the pager jumps there without animation. Auto-play is a
 * loop in which AutoPlayRunnable posts messages to BannerHandler, which advances the page and
 * reposts the runnable.
 */
package braberio.youshon.com.mine.viewpager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.httpclient.entity.PayBannerEntity;
import braberio.youshon.com.mine.MineResources;

/**
 * 单个广告位 滚动图片展示
 */
@SuppressLint("NewApi")
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

    private BaseViewPager lockablePager;
    private LinearLayout indicatorLayout;
    private FrameLayout contentLayout;
    // 定时切换处理
    ContextHandler handler;
    // 滚动容器
    BaseViewPager viewPager;
    // 滚动视图列表
    List<ImageView> bannerViews = new ArrayList<ImageView>();
    // 定时滚动导航点列表
    private ImageView[] indicators;
    // 点击事件
    BannerClickListener clickListener;
    // banner
    List<PayBannerEntity> banners;
    // 适配器
    private BannerPagerAdapter adapter;

    // 滚动定时时间
    int interval = 5000;
    // 当前滚动item下标
    int currentPosition = 0;
    // 图片是否在滚动
    boolean scrolling = false;
    // 是否能够循环
    private boolean looping = false;
    // 自动滚动
    boolean autoPlay = false;
    // 最后一次滚动时间
    long lastTouchTime = 0;

    /**
     * A single shared instance, so removeCallbacks can cancel the pending tick before a new one is
     * posted.
     */
    final Runnable autoPlayRunnable = new AutoPlayRunnable(this);

    /**
     * Message codes that BannerHandler compares: scroll advances a page, reset only reschedules
     * the next tick.
     */
    int MSG_SCROLL = 100;
    int MSG_RESET = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handler is created here with the activity as its context, so it exists only after
        // the view is built.
        View contentView = LayoutInflater.from(getActivity()).inflate(MineResources.layout.view_cycle_viewpager_contet, null);
        viewPager = (BaseViewPager) contentView.findViewById(MineResources.id.viewPager);
        indicatorLayout = (LinearLayout) contentView.findViewById(MineResources.id.layout_viewpager_indicator);
        contentLayout = (FrameLayout) contentView.findViewById(MineResources.id.layout_viewager_content);
        handler = new BannerHandler(this, getActivity());
        return contentView;
    }

    /**
     * 设置图片
     *
     * @param imageViews    图片控件列表
     * @param banners       图片对应对象
     * @param clickListener 点击监听
     */
    public void setBanners(List<ImageView> imageViews, List<PayBannerEntity> banners, BannerClickListener clickListener) {
        // Starts at position 0, the first real banner.
        setBanners(imageViews, banners, clickListener, 0);
    }

    /**
     * 设置图片
     *
     * @param imageViews    图片控件列表
     * @param banners       图片对应对象
     * @param clickListener 点击监听
     * @param initialPos    默认图片位置
     */
    public void setBanners(List<ImageView> imageViews, List<PayBannerEntity> banners, BannerClickListener clickListener, int initialPos) {
        // The listener and banner list are stored even when no views are given.
        this.clickListener = clickListener;
        this.banners = banners;


        //清除上次显示图片数据
        bannerViews.clear();
        // The old adapter is notified after the list is cleared; because getItemPosition returns
        // POSITION_NONE, the pager drops its existing pages.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //没有图片则不显示
        if (imageViews.size() == 0) {
            // With no views the whole content area is hidden, and the dots, adapter and current
            // page are left as they were.
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            for (ImageView imageView : imageViews) {
                bannerViews.add(imageView);
            }

            int size = imageViews.size();

            this.indicators = new ImageView[size];

            if (looping) {
                // In looping mode the two edge copies get no dot; for example, 5 views give 3
                // dots. Looping therefore has to be set before this call, and a looping list needs
                // at least two views, or the array size goes negative.
                indicators = new ImageView[size - 2];
            }
            indicatorLayout.removeAllViews();
            for (int i = 0; i < indicators.length; i++) {
                // Dots are inflated only while the fragment is attached to an activity; otherwise
                // their slots stay null, and updateIndicator skips null slots.
                if (getActivity() != null) {
                    View view = LayoutInflater.from(getActivity()).inflate(MineResources.layout.view_cycle_viewpager_indicator, null);
                    indicators[i] = (ImageView) view.findViewById(MineResources.id.image_indicator);
                    indicatorLayout.addView(view);
                }
            }
            this.adapter = new BannerPagerAdapter();

            // Highlights the first dot before the adapter is attached; onPageSelected updates it
            // as pages change.
            updateIndicator(0);
            // Keeps up to three pages on each side of the current one attached.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setOnPageChangeListener(this);
            viewPager.setAdapter(adapter);

            // An out-of-range start falls back to 0. The check uses the full view count, which
            // includes the two copies when looping.
            if (initialPos < 0 || initialPos >= imageViews.size()) {
                initialPos = 0;
            }
            if (looping) {
                // Shifts past the leading copy, so initialPos 0 shows page 1, the first real
                // banner.
                initialPos++;
            }
            viewPager.setCurrentItem(initialPos);
        }

    }

    /**
     * 设置指示器的位置
     */
    public void layoutIndicators() {
        // The indicator row is pinned to the bottom center; these rules take effect only when its
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);

    }

    /**
     * 永久 循环滚动
     */
    public void setLooping(boolean looping) {
        // Must be set before setBanners, which reads it to size the dots and offset the start
        // page.
        this.looping = looping;
    }

    public boolean isLooping() {
        return this.looping;
    }

    /**
     * 开始自动播放
     */
    public void startAutoPlay(boolean needToSwitch) {
        // This also forces looping on. Passing false stops the tick chain at its next run, because
        // AutoPlayRunnable then posts nothing.
        this.autoPlay = needToSwitch;
        this.looping = true;
        if (autoPlay) {
            // The first tick waits for the interval as it stands now; the handler exists only
            // after onCreateView.
            handler.postDelayed(autoPlayRunnable, interval);
        }

    }

    /**
     * 设置滚动时间间隔
     */
    public void setInterval(int interval) {
        // Only affects ticks scheduled after this call; a tick already posted keeps its delay.
        this.interval = interval;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // While the user drags, BannerHandler skips advancing but still reschedules the next
            // tick.
            scrolling = true;
        } else {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (lockablePager != null) {
                    lockablePager.setScrollable(true);
                }
                // Recording the time holds off the next automatic advance after a swipe.
                lastTouchTime = System.currentTimeMillis();
                // When scrolling settles, the pager jumps without animation to the page chosen in
                // onPageSelected, so landing on an edge copy ends on the matching real page.
                viewPager.setCurrentItem(currentPosition, false);
            }
            scrolling = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With looping, page 0 (the copy of the last banner) maps to lastPos - 1, and page lastPos
        // (the copy of the first) maps to 1. For example, with 5 views, page 0 becomes 3 and page
        // 4 becomes 1.
        int lastPos = bannerViews.size() - 1;
        currentPosition = position;
        if (looping) {
            if (position == 0) {
                currentPosition = lastPos - 1;
            } else if (position == lastPos) {

                currentPosition = 1;
            }
            // Real pages start at 1, so the dot index is one less: page 3 lights dot 2. Without
            // looping, the page index is used as the dot index unchanged.
            position = currentPosition - 1;
        }
        updateIndicator(position);
    }

    /**
     * 更新滚动位置所对应的指示器
     */
    private void updateIndicator(int position) {
        // Every dot is reset to the default background first, so only one dot is ever highlighted.
        for (int i = 0; i < indicators.length; i++) {
            if (indicators[i] != null) {
                indicators[i].setBackgroundResource(MineResources.drawable.round_white_bg);
            }
        }
        // The highlight is skipped when the position is beyond the dot count or that slot was
        // never inflated.
        if (indicators.length > position && indicators[position] != null) {
            indicators[position].setBackgroundResource(MineResources.drawable.round_gray_bg);
        }
    }

    /**
     * 图片点击监听器
     */
    public interface BannerClickListener {
        /**
         * Receives the banner entity, the raw pager position, and the clicked view.
         */
        void onBannerClick(PayBannerEntity banner, int variableBannerPosition, View view);
    }

    /**
     * 图片切换适配器
     */
    class BannerPagerAdapter extends PagerAdapter {
        /**
         * Exposes the enclosing pager so BannerItemClickListener can read its listener, banners
         * and current position.
         */
        final CycleViewPager outer = CycleViewPager.this;

        private BannerPagerAdapter() {
        }

        @Override
        public int getCount() {
            // The count includes both edge copies when looping.
            return bannerViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so each page's key object is its own
            // view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * The same ImageView from the list is added each time this page is built, so destroyItem
         * must have removed it from the container first; a click listener is attached only if one
         * was set.
         */
        public View instantiateBanner(ViewGroup container, int position) {
            ImageView view = bannerViews.get(position);
            if (CycleViewPager.this.clickListener != null) {
                view.setOnClickListener(new BannerItemClickListener(BannerPagerAdapter.this));
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page reports as changed, so notifyDataSetChanged rebuilds all pages instead of
            // keeping existing ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiateBanner(container, position);
        }
    }
}
