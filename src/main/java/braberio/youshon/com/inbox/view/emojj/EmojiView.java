/*
 * Builds the complete emoji picker: a ViewPager of EmojiPageView pages and an EmojiIndicatorView
 * that tracks the current page. init reads every emoji from EmojiData.EMOJIS, works out the page
 * count by ceiling division over emojisPerPage, and sizes the indicator to match. The pager
 * adapter then creates each page on demand and fills it with that page's slice from getPageItems.
 * PageChangeListener keeps the indicator in step by using currentPage as the previous selection.
 * The click listener is read each time a page is created, not pushed to pages that already exist.
 */
package braberio.youshon.com.inbox.view.emojj;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.inbox.AppResource;
import braberio.youshon.com.inbox.data.EmojiData;

public class EmojiView extends LinearLayout {

    private Context context;
    public static String emojiRootPath = "emoji/system";
    private final String emojiPath = "emoji/system";
    private EmojiPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private EmojiIndicatorView indicatorView;
    private EmojiClickListener clickListener;
    /**
     * With the seven-column grid in EmojiPageView, 21 emojis fill exactly three rows.
     */
    private int emojisPerPage = 21;
    private int startIndex = 0;
    private int lastPage = 0;
    /**
     * Index of the page whose dot is currently selected. It starts at 0 to match setCount, which
     * marks the first dot as selected.
     */
    private int currentPage = 0;

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EmojiView(Context context) {
        this(context, null);
    }

    /**
     * Only stores the listener. Pages the pager has already instantiated keep the listener they
     * were given, so call this before the pager creates its pages for every page to receive it.
     */
    public void setEmojiClickListener(EmojiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(AppResource.Layout.view_emoji, null);
        viewPager = (ViewPager) view.findViewById(AppResource.Id.vp_emoji_pages);
        // The view_emoji layout must contain an EmojiIndicatorView under this id, or the cast
        // throws ClassCastException.
        indicatorView = (EmojiIndicatorView) view.findViewById(AppResource.Id.emoji_indicator);
        try {
            String[] emojiArray = EmojiData.EMOJIS;
            int pages;
            // Ceiling division. For example, 45 emojis gives 45 % 21 = 3, which is not zero, so
            // pages = 45 / 21 + 1 = 3. An empty array gives 0 pages and no dots.
            if (emojiArray.length % emojisPerPage == 0) {
                pages = emojiArray.length / emojisPerPage;
            } else {
                pages = emojiArray.length / emojisPerPage + 1;
            }
            // The dots are created before the adapter and the listener are attached, so
            // updateSelection can find both indexes on the first page change.
            indicatorView.setCount(pages);
            pagerAdapter = new EmojiPagerAdapter(emojiArray, pages);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new PageChangeListener());
        } catch (Exception e) {
            ImStatLogger.logError("EmojiView",e.getMessage());
        }
        addView(view);
    }

    private class EmojiPagerAdapter extends PagerAdapter {
        public List<String> emojis;
        private int pageCount;

        /**
         * Arrays.asList returns a fixed-size list backed by the array, so it is only read here,
         * never resized.
         */
        public EmojiPagerAdapter(String[] array, int pages) {
            this.emojis = Arrays.asList(array);
            this.pageCount = pages;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new page view and adapter are built each time the pager asks for a position.
            // destroyItem removes the view, so no page is reused.
            EmojiPageView emojiPageView = new EmojiPageView(context);
            emojiPageView.setEmojiData(getPageItems(position, emojisPerPage, emojis));
            emojiPageView.setEmojiClickListener(clickListener);
            container.addView(emojiPageView);
            return emojiPageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key object.
            return view == object;
        }
    }

    // Returns the items shown on the given page, the last page may hold fewer than count.
    private List getPageItems(int page, int count, List list) {
        // Copies the slice into a new list, because subList is only a view of the full list. For
        // page 2, count 21 and 45 items, (2 + 1) * 21 = 63 > 45, so the slice is subList(42, 45),
        // which holds 3 items. page must be below the page count so that the start index does not
        // pass list.size().
        List<String> pageItems = new ArrayList<String>();
        if ((page + 1) * count > list.size()) {
            pageItems.addAll(list.subList(page * count, list.size()));
        } else {
            pageItems.addAll(list.subList(page * count, (page + 1) * count));
        }
        return pageItems;
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The previous page is read before currentPage is overwritten. Updating currentPage
            // first would pass the new page twice and leave the old dot selected.
            indicatorView.updateSelection(currentPage, position);
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
