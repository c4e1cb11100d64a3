/*
 * Two-tab header (tab 0 and tab 1) that restyles itself when a tab is clicked or when an attached
 * ViewPager changes page. A click sets selectedTab, restyles the icons, text colours and
 * indicators, and then moves the pager. The pager's onPageSelected callback restyles again and
 * keeps selectedTab in step. SameCityTabEvent(1) goes out on the EventBus whenever tab 1 becomes
 * current. setViewPager is optional: without it, clicks only restyle the strip and post the event
 * themselves.
 */
package braberio.youshon.com.yue.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import braberio.youshon.com.framework.model.SameCityTabEvent;
import braberio.youshon.com.yue.AppResourceIds;

public class PagerYueTabStrip extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {


    /**
     * All three constructors call initView, so the child views exist whichever constructor
     * inflation or code uses.
     */
    public PagerYueTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PagerYueTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PagerYueTabStrip(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Views of tab 0; the tab-1 counterparts follow below.
     */
    private ImageView allIcon;
    private TextView allText;
    private View allIndicator;

    /** 同城 */
    private ImageView locIcon;
    private TextView locText;
    private View locIndicator;

    /**
     * Null until setViewPager is called. While null, syncPager does nothing and onClick has to
     * post the tab-1 event itself.
     */
    private ViewPager pager;

    /**
     * Only 0 or 1 is ever stored here. initView applies no styling, so until the first switch the
     * strip looks however the layout defines it.
     */
    private int selectedTab = 0;

    /**
     * Registers this strip as a page listener. Pager positions 0 and 1 map to the two tabs, and
     * onPageSelected ignores any other position.
     */
    public void setViewPager(ViewPager vp) {
        this.pager = vp;
        this.pager.addOnPageChangeListener(this);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this RelativeLayout,
        // so the findViewById calls below search its own subtree.
        LayoutInflater.from(context).inflate(AppResourceIds.LayoutRes.view_yue_tab_strip, this);

        allIcon = (ImageView) findViewById(AppResourceIds.IdRes.yts_all_iv);
        locIcon = (ImageView) findViewById(AppResourceIds.IdRes.yts_loc_iv);

        allText = (TextView) findViewById(AppResourceIds.IdRes.yts_all_tv);
        locText = (TextView) findViewById(AppResourceIds.IdRes.yts_loc_tv);

        allIndicator = findViewById(AppResourceIds.IdRes.yts_all_view);
        locIndicator = findViewById(AppResourceIds.IdRes.yts_loc_view);

        // Click listeners sit on the two containers, not on the icons or texts, which is why
        // onClick compares against the *_ll ids.
        findViewById(AppResourceIds.IdRes.yts_all_ll).setOnClickListener(this);
        findViewById(AppResourceIds.IdRes.yts_loc_ll).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The selectedTab guard turns a click on the tab that is already current into a no-op, so
        // nothing is restyled or posted.
        if (v.getId() == AppResourceIds.IdRes.yts_all_ll) {
            if (selectedTab != 0) {
                selectedTab = 0;
                selectTab(selectedTab);
            }
        } else if (v.getId() == AppResourceIds.IdRes.yts_loc_ll) {
            if (selectedTab != 1) {
                selectedTab = 1;
                selectTab(selectedTab);
                // SameCityTabEvent(1) reaches the EventBus only when switching to tab 1. With a pager
                // attached, onPageSelected(1) hands over the SameCityTabEvent(1) instead, so it is posted
                // here only when there is no pager.
                if (pager == null) {
                    EventBus.getDefault().post(new SameCityTabEvent(1));
                }

            }
        }
    }

    /**
     * Tab 0 gets the red text and the "_dq" icon while tab 1 gets the black text and the plain
     * icon, and tab 1 gets the reverse. Any other value changes no style but still reaches
     * syncPager.
     */
    private void selectTab(int tabTag) {
        if (tabTag == 0) {
            allIcon.setBackgroundResource(AppResourceIds.DrawableRes.w_icon_y_qg_dq);
            allText.setTextColor(getResources().getColor(AppResourceIds.ColorRes.colorCmRed));

            locIcon.setBackgroundResource(AppResourceIds.DrawableRes.w_icon_y_tongcheng);
            locText.setTextColor(getResources().getColor(AppResourceIds.ColorRes.colorTextBlackB));

            allIndicator.setVisibility(VISIBLE);
            locIndicator.setVisibility(INVISIBLE);

        } else if (tabTag == 1) {
            allIcon.setBackgroundResource(AppResourceIds.DrawableRes.w_icon_y_qg);
            allText.setTextColor(getResources().getColor(AppResourceIds.ColorRes.colorTextBlackB));

            locIcon.setBackgroundResource(AppResourceIds.DrawableRes.w_icon_y_tongcheng_dq);
            locText.setTextColor(getResources().getColor(AppResourceIds.ColorRes.colorCmRed));

            allIndicator.setVisibility(INVISIBLE);
            locIndicator.setVisibility(VISIBLE);
        }

        // Runs last so the strip is already styled. With a pager, the page change fires
        // onPageSelected, which repeats the same styling.
        syncPager(tabTag);
    }

    private void syncPager(int tabTag) {
        if (pager != null) {
            pager.setCurrentItem(tabTag);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Mirrors selectTab's styling without calling syncPager, because the pager is already on this
     * page. It also updates selectedTab, so a swipe followed by a click on the same tab is still a
     * no-op.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            selectedTab = 0;

            allIcon.setBackgroundResource(AppResourceIds.DrawableRes.w_icon_y_qg_dq);
            allText.setTextColor(getResources().getColor(AppResourceIds.ColorRes.colorCmRed));

            locIcon.setBackgroundResource(AppResourceIds.DrawableRes.w_icon_y_tongcheng);
            locText.setTextColor(getResources().getColor(AppResourceIds.ColorRes.colorTextBlackB));

            allIndicator.setVisibility(VISIBLE);
            locIndicator.setVisibility(INVISIBLE);
        } else if (position == 1) {
            selectedTab = 1;

            allIcon.setBackgroundResource(AppResourceIds.DrawableRes.w_icon_y_qg);
            allText.setTextColor(getResources().getColor(AppResourceIds.ColorRes.colorTextBlackB));

            locIcon.setBackgroundResource(AppResourceIds.DrawableRes.w_icon_y_tongcheng_dq);
            locText.setTextColor(getResources().getColor(AppResourceIds.ColorRes.colorCmRed));

            allIndicator.setVisibility(INVISIBLE);
            locIndicator.setVisibility(VISIBLE);
            // Posted on every selection of page 1, whether it came from a swipe or from a click
            // that went through syncPager.
            EventBus.getDefault().post(new SameCityTabEvent(1));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
