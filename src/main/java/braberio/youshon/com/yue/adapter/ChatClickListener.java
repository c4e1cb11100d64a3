/*
 * Click handler for a search result row: it packs the user's id, nickname and photo URL into a
 * JSON object, builds a CHAT URI from it and has the shared UriRouter open it from the adapter's
 * activity.
 */
package braberio.youshon.com.yue.adapter;

import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;

class ChatClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;
    final UserInfo info;

    ChatClickListener(SearchResultAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> params = new HashMap<>();
        // Concatenation turns the id into text, and a null id becomes the string "null".
        params.put("chatId", info.getUserId() + "");
        params.put("chatNickName", info.getNickName());
        params.put("chatAvatarUrl", info.getPhotoUrl());

        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.CHAT, new JSONObject(params));
        UriRouter.getInstance().open(adapter.activity, uri);
    }
}
