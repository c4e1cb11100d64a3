/*
 * Applies a successful love-place save from LovePlacePickListener to the screen and the session.
 * With code 200 the row shows the entity's enumName and UserInfo takes its enumValue as an int.
 * ParsedCallback's own onSuccess runs afterward whatever the code.
 */
package braberio.youshon.com.mine.controller;

import android.text.TextUtils;
import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

/**
 * 修改恋爱地点
 */
class AlterLovePlaceCallback extends ParsedCallback<AlterConditionRsp> {
	final LovePlacePickListener listener;
	final SystemParamsEnumEntity entity;
	AlterLovePlaceCallback(LovePlacePickListener listener,JsonParser jsonParser,SystemParamsEnumEntity entity ){
		super(jsonParser);
		this.listener = listener;
		this.entity = entity;
	}
	@Override
	public void onSuccess(AlterConditionRsp alterConditionRsp, int id) {
		if(alterConditionRsp.getCode()==200){
			ToastUtil.show(listener.presenter.activity,listener.presenter.activity.getString(MineResources.string.alter_success));
			listener.presenter.activity.loveAddressText.setText(entity.getEnumName());
			// An empty enumValue leaves lovePlace as it was, yet the row text and the session
			// write still happen; a value such as "3" is stored as 3.
			if (!TextUtils.isEmpty(entity.getEnumValue())) {
				listener.presenter.userInfo.setLovePlace(Integer.parseInt(entity.getEnumValue()));
			}
			// fillUserInfo reads love_place from the session's UserInfo, so writing it back keeps
			// the next refresh in step with this change.
			UserSession.getInstance().setUserInfo(listener.presenter.userInfo);
		}
		super.onSuccess(alterConditionRsp, id);
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}
}
