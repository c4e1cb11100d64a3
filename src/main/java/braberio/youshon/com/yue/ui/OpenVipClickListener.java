/*
 * Opening the VIP screen from the home title bar's left icon.
 */
package braberio.youshon.com.yue.ui;

import android.view.View;

import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;

class OpenVipClickListener implements View.OnClickListener {

    final YueHomeFragment fragment;

    OpenVipClickListener(YueHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The route is built from the OPEN_VIP path with null parameters and then opened by the
        // shared router from the hosting activity.
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.OPEN_VIP, null);
        UriRouter.getInstance().open(fragment.getActivity(), uri);
    }
}
