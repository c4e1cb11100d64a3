/*
 * Handles the response to a nickname change for AlterNickNameController. On a success flag it
 * updates the controller's cached user info, writes it back into UserSession and closes the
 * screen; the parent handler runs afterwards in every case.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

class NicknameAlterCallback extends ParsedCallback<AlterConditionRsp> {

    final AlterNickNameController owner;
    /**
     * The value sent in the request, kept here because the response does not carry it.
     */
    final String nickname;

    NicknameAlterCallback(AlterNickNameController owner, JsonParser parser, String nickname) {
        super(parser);
        this.owner = owner;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(AlterConditionRsp alterConditionRsp, int index) {
        if (alterConditionRsp.isSucc()) {
            ToastUtil.show(owner.activity, owner.activity.getString(MineResources.string.alter_success));
            owner.userInfo.setNickName(nickname);
            // Status 2 is written together with the new name; the shown code gives no other
            // meaning to it.
            owner.userInfo.setStatus(2);
            UserSession.getInstance().setUserInfo(owner.userInfo);
            owner.activity.finish();
        }
        // Called after the success branch, so it also runs when isSucc is false and then does the
        // only handling.
        super.onSuccess(alterConditionRsp, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
