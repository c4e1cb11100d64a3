// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (sign-in, old package not served).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
