package braberio.youshon.com.yue.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;

/**
 * Opens the tapped user's page through the URI router. The id and the user's photo URL travel
 * as JSON parameters in the built URI.
 */
class UserPagerClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final UserInfo info;

    UserPagerClickListener(SearchResultAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a null id into the text "null" rather than throwing.
        params.put("userPagerId", info.getUserId() + "");
        params.put("userPagerAvatarUrl", info.getPhotoUrl());

        String url = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.USER_PAGER, new JSONObject(params));
        UriRouter.getInstance().open(adapter.activity, url);
    }
}
