/*
 * readUserInfo ignores its context and returns null, so every caller takes its path for having no
 * earlier account.
 */
package braberio.youshon.com.utils.account;

import android.content.Context;

/**
 * 旧版本安装留下的账号和密码；没有旧版本的存储，所以为null
 */
public class OldUserInfoReader {

    public static String[] readUserInfo(Context context) {
        return null;
    }
}
