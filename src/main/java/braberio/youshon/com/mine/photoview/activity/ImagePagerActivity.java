/*
 * Full-screen image viewer that pages through a photo list held in a static field shared with its
 * helper classes. initViews reads a user id, a start index and an optional comma-separated image
 * list from the intent. With a list, it builds entries from it and turns on tap-to-close. Without
 * one, it uses the list passed to setPhotoList and shows the delete icon only to the owner. The
 * adapter makes one ImageFragment per entry, and PageIndicatorListener keeps currentIndex and the
 * indicator text in step. Deletion goes through a prompt dialog to PhotoDeletePresenter.
 */
package braberio.youshon.com.mine.photoview.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.daobase.db.PhotoList;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.view.loading.PromptDialog;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.PhotoDeletePresenter;
import braberio.youshon.com.mine.photoview.photoview.PinchImageView;

public class ImagePagerActivity extends YouShonActivity implements View.OnClickListener {
    public HackyViewPager pager;
    /**
     * Static, so every ImageFragment can read it; initViews sets it to true only when the intent
     * carries an image list.
     */
    public static boolean clickToFinish = false;
    /**
     * Static, so callers can set it before launching; parseImageList and refreshAdapter replace
     * it.
     */
    public static List<PhotoList> photoList;
    public String userId;
    public ImageView deleteButton;
    private View deleteRow;
    private String imageList;
    TextView indicator;
    public ImagePagerAdapter adapter;
    final LinkedList<PinchImageView> pinchViews = new LinkedList();
    PromptDialog deleteDialog;
    PhotoDeletePresenter presenter;
    /**
     * Start page from the intent; PageIndicatorListener updates it on each page change and
     * refreshAdapter moves back to it.
     */
    int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.layout.image_detail_pager);
        initViews();
        if (savedInstanceState != null) {
            // Overrides the intent's start page with the position saved in onSaveInstanceState;
            // currentIndex is only the fallback when the key is missing.
            pager.setCurrentItem(savedInstanceState.getInt("STATE_POSITION", currentIndex));
        }
    }

    public static void setPhotoList(List<PhotoList> photoList) {
        ImagePagerActivity.photoList = photoList;
    }

    public void initViews() {
        deleteRow = findViewById(MineResources.id.some_praise_rl);
        indicator = (TextView) findViewById(MineResources.id.indicator);
        deleteButton = (ImageView) findViewById(MineResources.id.praise_img);
        deleteButton.setOnClickListener(this);
        pager = (HackyViewPager) findViewById(MineResources.id.pager);
        // Keeps two pages on each side of the current one alive, so nearby fragments are not
        // destroyed and rebuilt on short swipes.
        pager.setOffscreenPageLimit(2);

        if (getIntent() != null) {
            userId = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.IMAGEPAGE_USERID, getIntent());
            // The index parameter must be decimal text; parseInt throws NumberFormatException on
            // null or non-numeric input.
            currentIndex = Integer.parseInt(UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.IMAGEPAGE_INDEX, getIntent()));
            imageList = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.IMAGEPAGE_LIST, getIntent());
        }

        // A non-empty list parameter wins over any list set earlier, because parseImageList
        // overwrites the static field.
        if (!StringUtil.isEmpty(imageList)) {
            clickToFinish = true;
            titleBar.setCustomTitleBar(-1);
            indicator.setVisibility(View.GONE);

            parseImageList();
        } else {
            clickToFinish = false;
            titleBar.setTitle("查看大图");
            titleBar.getIvRight().setImageResource(MineResources.mipmap.w_w_xc_nav_icon_ljt);
            indicator.setVisibility(View.VISIBLE);

            // The delete icon shows only when the viewed user id, parsed as an int, equals the
            // logged-in user's id.
            if (userId != null && Integer.parseInt(userId) == UserSession.getInstance().getUserId()) {
                titleBar.getIvRight().setVisibility(View.VISIBLE);
            } else {
                titleBar.getIvRight().setVisibility(View.GONE);
            }
        }

        presenter = new PhotoDeletePresenter(this);
        // Built after parseImageList has run, so the adapter sees the list from the intent when
        // one was given.
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), photoList);
        pager.setAdapter(adapter);
        // The text starts at page 1. The change listener is registered before setCurrentItem, so
        // moving to a nonzero currentIndex fires it and updates the text.
        String text = getString(MineResources.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        pager.setOnPageChangeListener(new PageIndicatorListener(this));
        pager.setCurrentItem(currentIndex);
        titleBar.setRightClickListener(new OptionsClickListener(this));
    }

    /**
     * Any dialog still showing is dismissed before the reference is replaced. deleteDialog always
     * points to the latest one, which DeleteConfirmListener dismisses on cancel.
     */
    public void showDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }

        deleteDialog = new PromptDialog(this);
        deleteDialog.showWithCallback(getString(MineResources.string.remove_whether_text), new DeleteConfirmListener(this), true);
        deleteDialog.setButtonTexts(getString(MineResources.string.cancel_text), getString(MineResources.string.remove_text));
    }

    public void refreshAdapter() {
        // A new adapter is set instead of notifying the old one. An empty list is swapped for a
        // fresh empty ArrayList, so the count is 0.
        if (photoList.size() > 0) {
            try {
                adapter = new ImagePagerAdapter(getSupportFragmentManager(), photoList);
                pager.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                photoList = new ArrayList();
                adapter = new ImagePagerAdapter(getSupportFragmentManager(), photoList);
                pager.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String text = getString(MineResources.string.viewpager_indicator, 1, photoList.size());
        indicator.setText(text);
        // currentIndex can now be past the end, e.g. 3 when only 3 photos remain; ViewPager clamps
        // it to the last page, here index 2.
        pager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current position is written under the key "STATE_POSITION".
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.id.praise_img) {
            showDeleteDialog();
        }
    }

    /**
     * Makes each page a new ImageFragment for the entry's big-photo URL. FragmentStatePagerAdapter
     * saves the state of fragments that leave the offscreen range and destroys them.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public List<PhotoList> photos;

        public ImagePagerAdapter(FragmentManager fm, List<PhotoList> photos) {
            super(fm);
            this.photos = photos;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return photos == null ? 0 : photos.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageFragment.newInstance(photos.get(position).getPhotoUrlBig());
        }
    }

    public void parseImageList() {
        String[] temp = imageList.split(",");
        List<PhotoList> localImgs = new ArrayList<>();
        for (int i = 0; i < temp.length; i++) {
            // This local shadows the static field, which changes only through setPhotoList after
            // the loop.
            PhotoList photoList = new PhotoList();
            if (!temp[i].trim().startsWith("http")) {
                photoList.setPhotoUrlBig("file:///" + temp[i].trim());
            } else {
                photoList.setPhotoUrlBig(temp[i].trim());
            }

            localImgs.add(photoList);
        }
        setPhotoList(localImgs);
    }
}
