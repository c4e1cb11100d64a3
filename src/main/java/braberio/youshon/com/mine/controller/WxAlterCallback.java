/*
 * Handles the response to the WeChat change request for AlterWxController. On a success flag it
 * stores the submitted id and the controller's current wxStatus in the cached user info, writes
 * that object back into UserSession and closes the screen. The parent handler runs afterwards in
 * every case.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class WxAlterCallback extends ParsedCallback<AlterConditionRsp> {

    final AlterWxController owner;
    final String wx;

    WxAlterCallback(AlterWxController owner, JsonParser parser, String wx) {
        super(parser);
        this.owner = owner;
        this.wx = wx;
    }

    @Override
    public void onSuccess(AlterConditionRsp alterConditionRsp, int index) {
        if (alterConditionRsp.isSucc()) {
            ToastUtil.show(owner.activity, owner.activity.getString(MineResources.string.alter_success));
            owner.userInfo.setWx(wx);
            // Converted to a string here, unlike the QQ callback, which passes qqStatus as is.
            owner.userInfo.setWxStatus(owner.wxStatus + "");
            UserSession.getInstance().setUserInfo(owner.userInfo);
            owner.activity.finish();
        }
        super.onSuccess(alterConditionRsp, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
