/*
 * Handles the response to submitAlter. On a success flag it stores the submitted number and the
 * controller's current qqStatus in the cached user info, writes that object back into UserSession
 * and closes the screen. It relies on owner.userInfo having been filled by refreshBindState.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class QqAlterCallback extends ParsedCallback<AlterConditionRsp> {

    final AlterQqController owner;
    final String qq;

    QqAlterCallback(AlterQqController owner, JsonParser parser, String qq) {
        super(parser);
        this.owner = owner;
        this.qq = qq;
    }

    @Override
    public void onSuccess(AlterConditionRsp alterConditionRsp, int index) {
        if (alterConditionRsp.isSucc()) {
            ToastUtil.show(owner.activity, owner.activity.getString(MineResources.string.alter_success));
            owner.userInfo.setQq(qq);
            // Read at response time, so a box toggled while the request was pending is what gets
            // stored.
            owner.userInfo.setQqStatus(owner.qqStatus);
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
