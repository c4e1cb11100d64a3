// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (sign-in, old package not served).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
