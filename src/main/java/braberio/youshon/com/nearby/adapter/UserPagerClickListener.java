/*
 * Opens the tapped user's page. The user id and avatar URL go into a JSON object, which is used to
 * build a USER_PAGER URI, and the router opens that URI from the fragment's activity.
 */
package braberio.youshon.com.nearby.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;

/**
 * 点击进入用户主页
 */
class UserPagerClickListener implements View.OnClickListener {
    final NearbyAdapter adapter;
    final UserInfo user;

    UserPagerClickListener(NearbyAdapter adpt, UserInfo usr){
        this.adapter = adpt;
        this.user = usr;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> pagerMap = new HashMap<>();
        pagerMap.put("userPagerId", user.getUserId() + "");
        pagerMap.put("userPagerAvatarUrl", user.getPhotoUrl());
        JSONObject jsonObject = new JSONObject(pagerMap);
        String uriStr = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.USER_PAGER, jsonObject);
        UriRouter.getInstance().route(adapter.fragment.getActivity(), uriStr);
    }
}
