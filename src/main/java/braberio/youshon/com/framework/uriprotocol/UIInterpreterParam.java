package braberio.youshon.com.framework.uriprotocol;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONObject;

import braberio.youshon.com.util.StringUtil;

public class UIInterpreterParam {
	
	/**
	 * Every UIParam and UIPath constant has an entry, so lookups by enum return null only if these
	 * public maps are changed.
	 */
	public static HashMap<UIParam, String> paramNames = new HashMap<UIParam, String>();
	public static HashMap<UIPath, String> pathNames = new HashMap<UIPath, String>();
	public static String charset = "UTF-8";
	
	static {
		initMaps();
	}
	
	public static void initMaps() {
		paramNames.put(UIParam.ID, "id");
		paramNames.put(UIParam.USER_ID, "userId");
		paramNames.put(UIParam.USRER_NAME, "userName");
		paramNames.put(UIParam.FROM_LOGOUT, "fromLogout");
		paramNames.put(UIParam.CHAT_ID, "chatId");
		paramNames.put(UIParam.CHAT_NICK_NAME, "chatNickName");
		paramNames.put(UIParam.CHAT_AVATAR, "chatAvatarUrl");
		paramNames.put(UIParam.USER_PAGER_ID, "userPagerId");
		paramNames.put(UIParam.USER_PAGER_AVATAR, "userPagerAvatarUrl");
		paramNames.put(UIParam.IMAGEPAGE_INDEX, "imagePageIndex");
		paramNames.put(UIParam.IMAGEPAGE_USERID, "imagePageUserId");
		paramNames.put(UIParam.IMAGEPAGE_LIST, "imagePageList");

		pathNames.put(UIPath.HOME, "home");
		pathNames.put(UIPath.LOGING, "login");
		pathNames.put(UIPath.WELCOME, "welcome");
		pathNames.put(UIPath.ACCOUT_LOGIN, "accoutLogin");
		pathNames.put(UIPath.CHAT, "chat");
		pathNames.put(UIPath.USER_PAGER, "userPager");
		pathNames.put(UIPath.RESET_PWD, "resetPwd");
		pathNames.put(UIPath.PERSON_DATE, "personDate");
		pathNames.put(UIPath.OPEN_VIP, "openvip");
		pathNames.put(UIPath.IMAGEPAGE, "imagePage");
		pathNames.put(UIPath.SHOW_ALL_ALBUM, "showAllAlbum");
	}
	
	public enum UIParam {
		ID,
		USER_ID,
		USRER_NAME,
		FROM_LOGOUT,
		CHAT_ID,
		CHAT_NICK_NAME,
		CHAT_AVATAR,
		USER_PAGER_ID,
		USER_PAGER_AVATAR,
		IMAGEPAGE_USERID,
		IMAGEPAGE_INDEX,
		IMAGEPAGE_LIST
	}
	
	public enum UIPath {
		HOME,
		LOGING,
		WELCOME,
		ACCOUT_LOGIN,
		CHAT,
		USER_PAGER,
		RESET_PWD,
		PERSON_DATE,
		OPEN_VIP,
		IMAGEPAGE,
		SHOW_ALL_ALBUM
	}
	
	/**
	 * Returns an empty string, never null, when the intent or its extras are missing.
	 */
	public static String getParamFromIntent(UIParam param, Intent intent) {
		if (intent == null || intent.getExtras() == null) {
			return "";
		}
		Bundle extras = intent.getExtras();
		
		return getParamFromBundle(param, extras);
	}
	
	public static String getParamFromBundle(UIParam param, Bundle extras) {
		String result = "";
		try {
			// The extra must be a JSON object whose params member is itself JSON text; for
			// example, if params holds the text {"id":5}, asking for ID yields "5".
			String jsonStr = extras.getString("uri-call-param");
			if (!StringUtil.isBlank(jsonStr)) {
				JSONObject jsonObject = new JSONObject(jsonStr);
				String params = jsonObject.getString("params");
				if (!StringUtil.isBlank(params)) {
					JSONObject paramObject = new JSONObject(params);
					// JSONObject.get throws when the key is absent, so a missing parameter, like
					// any parse error, ends in the catch and returns an empty string.
					Object object = paramObject.get(paramNames.get(param));
					if (object != null) {
						// Both branches produce the value's string form, so the number 5 and the
						// text 5 both return "5".
						if (object instanceof Integer) {
							result = object + "";
						} else {
							result = object.toString();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public static String buildUri(UIPath path, JSONObject params) {
		String pathName = pathNames.get(path);
		String encodedParams = encodeParams(params);
		return joinUri(pathName, encodedParams);
	}
	
	public static String joinUri(String _path, String _params ) {
		// With null params the encoded part is empty, so the URI ends in a bare question mark.
		return "youshon:///" + _path + "?" + _params;
	}
	
	public static String encodeParams(JSONObject params) {
		String result = "";
		if (params == null) {
			return result;
		}
		
		// The JSON text is Base64 encoded with the URL-safe alphabet, which
		// UriInterpreter.base64Decode reverses on the receiving side.
		String base64 = base64Encode(params.toString());
		
		result = "params=" + base64;
		
		return result;
	}
	
	@TargetApi(Build.VERSION_CODES.FROYO)
	public static String base64Encode(String str){
        String result = null;
        byte[] src;
		src = Base64.encode(str.getBytes(), Base64.URL_SAFE);
		try {
			result = new String(src, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        return result;       
    }
	
}
