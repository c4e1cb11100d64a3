/*
 * The constructor maps eleven URI paths, each with a leading slash, to full class names under the
 * app's package. handle looks up the URI's path, wraps the query's params value in a JSON object
 * passed as an extra, and starts that class. It adds NEW_TASK when the context is not an Activity.
 */
package braberio.youshon.com.framework.uriprotocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.util.HashMap;

import braberio.youshon.com.util.Logger;

/**
 * Opens the app's screens for youshon:///&lt;path&gt;?params=... URIs. The screen reads its params
 * from the extra uri-call-param ({"params": {...}}, see UIInterpreterParam.getParamFromBundle).
 * Screens are named by class name, so the router does not depend on the screens' code.
 */
public class AppInterpreter extends UriInterpreter {

    public AppInterpreter(Context context) {
        super(context);
        supportedPaths = new HashMap<String, String>();
        String[][] screens = {
                {"home", "zhiyue.ui.activity.MainActivity"},
                {"login", "login.ui.LoginActivity"},
                {"welcome", "zhiyue.ui.activity.WelcomeActivity"},
                {"accoutLogin", "login.ui.AccoutLoginActivity"},
                {"chat", "inbox.ui.ChatActivity"},
                {"userPager", "mine.ui.activity.UserPagerActivity"},
                {"resetPwd", "login.ui.ResetPwdForGetMessageActivity"},
                {"personDate", "mine.ui.activity.PersonDateActivity"},
                {"openvip", "mine.ui.activity.OpenVipActivity"},
                {"imagePage", "mine.photoview.activity.ImagePagerActivity"},
                {"showAllAlbum", "mine.ui.activity.ShowAllAlbumActivity"}};
        for (String[] screen : screens) {
            // For example, "chat" becomes the key /chat with the class
            // braberio.youshon.com.inbox.ui.ChatActivity; keys match exactly and case-sensitively.
            supportedPaths.put("/" + screen[0], "braberio.youshon.com." + screen[1]);
        }
    }

    @Override
    public void handle(Uri uri) {
        Intent intent = new Intent();
        // Only the path is looked up; the scheme and host play no part here.
        intent.setClassName(context, supportedPaths.get(uri.getPath()));
        try {
            String params = parseQuery(uri).get("params");
            JSONObject callParam = new JSONObject();
            // params is stored as a string, not a nested object: ?params={"id":1} gives
            // {"params":"{\"id\":1}"}, and with no params the value is "{}".
            callParam.put("params", params == null ? "{}" : params);
            intent.putExtra("uri-call-param", callParam.toString());
        } catch (Exception e) {
            // When the query cannot be read, this is logged and the screen still starts without
            // the extra.
            Logger.error("AppInterpreter", "bad params in " + uri);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs NEW_TASK, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
