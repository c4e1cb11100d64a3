/*
 * Focus listener that swaps the phone input layout's background between the focused and normal
 * edit drawables, so the box looks highlighted only while it holds focus.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

import braberio.youshon.com.mine.MineResources.drawable;

class BindPhoneFocusListener implements View.OnFocusChangeListener {
    final BinDingPhoneActivity activity;

    BindPhoneFocusListener(BinDingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Every focus change sets one of the two drawables, so the state always follows focus.
        if(hasFocus) {
            activity.phoneInputLayout.setBackgroundResource(drawable.login_edite_bg_focus);
        } else {
            activity.phoneInputLayout.setBackgroundResource(drawable.login_edite_bg_normal);
        }

    }
}
