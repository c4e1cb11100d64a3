/*
 * Click handler that reads the phone number typed into the exchange activity. It shows a hint
 * toast when the number is empty and a correction toast when PhoneValidator rejects it. Otherwise
 * it passes the number to the controller's submitExchange.
 */
package braberio.youshon.com.mine.ui.activity;

import android.view.View;

import braberio.youshon.com.utils.PhoneValidator;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.mine.MineResources.string;

/**
 * Checks run in order: empty first, then format. submitExchange is called only with a non-empty, valid
 * number.
 */
class ExchangeFeeClickListener implements View.OnClickListener {
    final ExchangeFeeActivity activity;

    ExchangeFeeClickListener(ExchangeFeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text is taken without trimming, so leading or trailing spaces reach both the empty
        // check and the format check unchanged.
        String phone = activity.phoneEdit.getText().toString();
        if(StringUtil.isEmpty(phone)) {
            ToastUtil.show(activity, activity.getString(string.find_phone_hint));
        } else if(!PhoneValidator.isValidPhone(phone)) {
            ToastUtil.show(activity, activity.getString(string.pls_correct_phone_number));
        } else {
            activity.controller.submitExchange(phone);
        }

    }
}
