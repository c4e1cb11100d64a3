/*
 * Finds its child views once inflation ends, so every setter needs the bar to have been inflated
 * from that layout, after onFinishInflate has run. The left arrow and left text can share one
 * listener, as can the right icon and text. Each setter that fills an element also makes it
 * visible, and reset hides everything but the title.
 */
package braberio.youshon.com.framework.uibase.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braberio.youshon.com.framework.AppResources;

/**
 * The title bar (layout layout_base_header_common): back arrow or left icon/text, title, right
 * icon/text. Callers name some acts twice; the second name delegates.
 */
public class TitleBarCommon extends RelativeLayout {
    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;

    public TitleBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each id must exist in the inflated layout; a missing one leaves its field null, and that
        // field's setters throw.
        ivLeft = (ImageView) findViewById(AppResources.Id.baselayout_iv_left);
        tvLeft = (TextView) findViewById(AppResources.Id.baselayout_tv_left);
        tvTitle = (TextView) findViewById(AppResources.Id.baselayout_tv_title);
        ivRight = (ImageView) findViewById(AppResources.Id.baselayout_iv_right);
        tvRight = (TextView) findViewById(AppResources.Id.baselayout_tv_right_yunqi);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * resId here names a string resource, while the icon setters take drawable ids.
     */
    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /** -1, the only value callers pass: the screen fills the bar itself, so the back arrow goes. */
    public void setCustomTitleBar(int layoutId) {
        // layoutId is not read; whatever is passed, only the arrow is hidden.
        hideBackButton();
    }

    public void hideBackButton() {
        ivLeft.setVisibility(View.GONE);
    }

    public void setBackClickListener(OnClickListener listener) {
        // This binds only the arrow, while setLeftClickListener binds both the arrow and the left
        // text.
        ivLeft.setOnClickListener(listener);
    }

    public void setLeftIcon(int resId) {
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(View.VISIBLE);
    }

    public void setLeftText(int resId) {
        tvLeft.setText(resId);
        tvLeft.setVisibility(View.VISIBLE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        // This replaces any listener set by setBackClickListener, including the finish that
        // YouShonActivity binds.
        ivLeft.setOnClickListener(listener);
        tvLeft.setOnClickListener(listener);
    }

    public void setRightIcon(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
    }

    public void setRightText(int resId) {
        tvRight.setText(resId);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        setRightClickListener(listener);
    }

    public void setRightIconClickListener(OnClickListener listener) {
        // This binds only the icon, while setRightClickListener binds the icon and the text to the
        // same listener.
        ivRight.setOnClickListener(listener);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getLeftTextView() {
        return tvLeft;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    /** Clears what an earlier screen set on a shared bar: only an empty title stays. */
    public void reset() {
        setTitle("");
        hideBackButton();
        tvLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        // Passing null removes the handlers an earlier screen bound to both left and both right
        // views.
        setLeftClickListener(null);
        setRightClickListener(null);
    }
}
