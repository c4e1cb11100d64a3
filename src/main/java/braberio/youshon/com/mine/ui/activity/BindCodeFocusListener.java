/*
 * Focus listener that swaps the code input layout's background between the focused and normal edit
 * drawables, so the box looks highlighted exactly while it holds focus.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

import braberio.youshon.com.mine.MineResources.drawable;

class BindCodeFocusListener implements View.OnFocusChangeListener {
    final BinDingPhoneActivity activity;

    BindCodeFocusListener(BinDingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus always restores the normal drawable, leaving no stale highlight.
        if(hasFocus) {
            activity.codeInputLayout.setBackgroundResource(drawable.login_edite_bg_focus);
        } else {
            activity.codeInputLayout.setBackgroundResource(drawable.login_edite_bg_normal);
        }

    }
}
