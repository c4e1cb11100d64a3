/*
 * Opens a chat with one followed user when their row is tapped. The user's id, nickname and photo
 * URL go into a map, which becomes a JSON object. UIInterpreterParam.buildUri encodes that object
 * as a CHAT route, and UriRouter opens the route with the adapter's activity.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;

class FocusChatClickListener implements View.OnClickListener{

    final UserInfo user;
    final FocusUserAdapter owner;
    FocusChatClickListener(FocusUserAdapter owner,UserInfo user){
        this.owner=owner;
        this.user=user;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> params = new HashMap<>();
        // The id is turned into text by concatenation, so a null id is sent as "null".
        params.put("chatId", user.getUserId() + "");
        params.put("chatNickName", user.getNickName());
        params.put("chatAvatarUrl", user.getPhotoUrl());

        String urlStr = UIInterpreterParam.buildUri(
                UIInterpreterParam.UIPath.CHAT, new JSONObject(params));

        // 想他人发起聊天的入口
        UriRouter.getInstance().open(owner.activity, urlStr);
    }
}
