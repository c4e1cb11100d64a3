// Stand-in for QQ connect's com.tencent.connect.auth.QQToken (sign-in SDK, not served by any registry).
package com.tencent.connect.auth;

public class QQToken {
}
