// Stand-in for QQ connect's com.tencent.tauth.IUiListener (sign-in SDK, not served by any registry).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
