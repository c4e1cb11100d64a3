// Stand-in for QQ connect's com.tencent.connect.UserInfo (sign-in SDK, not served by any registry):
// without QQ there is no profile to fetch, so the listener gets onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "未安装QQ", null));
    }
}
