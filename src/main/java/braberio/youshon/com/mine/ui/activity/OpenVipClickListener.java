/*
 * Click handler set on the fragment's exchange-fee text; a tap asks the fragment's controller to
 * check whether the user is a VIP.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

class OpenVipClickListener implements View.OnClickListener {
    final OpenVipFragment fragment;

    OpenVipClickListener(OpenVipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.controller.checkUserIsVip();
    }
}
