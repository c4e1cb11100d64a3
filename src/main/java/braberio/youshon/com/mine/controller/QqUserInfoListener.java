/*
 * Receives the QQ profile requested by fetchQqUserInfo and starts the binding request.
 * hasQqBinding decides between changing an existing link by open id and creating a new one from
 * the profile; it also sets boundEntity, which the change path sends.
 */
package braberio.youshon.com.mine.controller;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {

    final AlterQqController owner;

    QqUserInfoListener(AlterQqController owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        // Cast without a check; a response of another type throws from here.
        JSONObject json = (JSONObject) response;
        if (owner.hasQqBinding()) {
            owner.bindQqWithToken(owner.tencentAuth.getOpenId());
        } else {
            owner.bindQqWithInfo(owner.tencentAuth.getOpenId(), json);
        }
    }

    @Override
    public void onError(UiError e) {
    }

    @Override
    public void onCancel() {
    }
}
