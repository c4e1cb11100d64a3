/*
 * Handles the reply to the age save made by AgePickListener. Only a response code of 200 changes
 * anything: a toast, the age row text, the cached UserInfo and the session copy. ParsedCallback's
 * own onSuccess runs afterward whatever the code.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.utils.ToastUtil;

/**
 * 修改年龄
 */
class AlterAgeCallback extends ParsedCallback<AlterConditionRsp> {
	final AgePickListener listener;
	final String age;
	AlterAgeCallback(AgePickListener listener,JsonParser jsonParser,String age ){
		super(jsonParser);
		this.listener = listener;
		this.age = age;
	}
	@Override
	public void onSuccess(AlterConditionRsp alterConditionRsp, int id) {
		if(alterConditionRsp.getCode()==200){
			ToastUtil.show(listener.presenter.activity,listener.presenter.activity.getString(MineResources.string.alter_success));
			listener.presenter.activity.ageText.setText(age + listener.presenter.activity.getResources().getString(MineResources.string.age_company));
			// parseInt reads the picker string as-is, e.g. "25" becomes 25. The UserInfo object
			// that fillUserInfo took from the session is changed and then written back.
			listener.presenter.userInfo.setAge(Integer.parseInt(age));
			UserSession.getInstance().setUserInfo(listener.presenter.userInfo);
		}
		super.onSuccess(alterConditionRsp, id);

	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// Errors get only the base handling, so the screen and session keep the old age.
		super.onError(call, e, id);
	}
}
