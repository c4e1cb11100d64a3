/*
 * Fills the pay banner area of OpenVipFragment from the banner response, reaching the views
 * through MineController. With banners it stretches the container, binds them through BannerUtils
 * and attaches the banner view. With none it hides the container.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.PayBannerEntity;
import braberio.youshon.com.httpclient.responseentity.PayBannerRsp;
import braberio.youshon.com.mine.viewpager.BannerUtils;

class BannerCallback extends ParsedCallback<PayBannerRsp> {
    final MineController controller;

    BannerCallback(MineController mineController, JsonParser jsonParser) {
		super(jsonParser);
		controller = mineController;
	}

    @Override
    public void onSuccess(PayBannerRsp body, int index) {
        if (body.isSucc()) {
            ArrayList<PayBannerEntity> items = body.getBody();
            if (null != items && items.size() > 0) {
                // Both dimensions are MATCH_PARENT so the banner container fills its parent before
                // the banner view is added.
                LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                controller.mineActivity.bannerPag.setLayoutParams(bannerParams);
                BannerUtils.bindBanners(controller.mineActivity.getActivity(), controller.mineActivity.payBanner, controller.mineActivity.cycleViewPager, items);
                // Android's addView throws if payBanner already has a parent, so this branch can
                // run only once per payBanner instance.
                controller.mineActivity.bannerPag.addView(controller.mineActivity.payBanner);
            } else {
                controller.mineActivity.bannerPag.setVisibility(View.GONE);
            }
            // The base onSuccess is reached only when isSucc holds.
            super.onSuccess(body, index);
        }
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
