/*
 * Shows the signed-in account's system name and stored password, and lets a check box switch the
 * password between plain text and a fixed mask. A tap on the reset row opens the reset-password
 * screen through the URI router. onCreate binds the views, fills them once from UserSession, and
 * only then attaches the check listener. The check handler reads UserSession again each time it
 * fires, so it shows whatever password the session holds at that moment.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.util.StringUtil;

/**
 * 帐号设置
 */
public class AccountActivity extends YouShonActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	public TextView idText;
	public TextView pwdText;
	public CheckBox showPwdCheck;
	public RelativeLayout pwdLayout;
	public RelativeLayout resetPwdLayout;
	public TextView pwdHintText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(MineResources.layout.activity_account);
		titleBarView.setTitle(getResources().getString(MineResources.string.account_title));
		idText = (TextView) findViewById(MineResources.id.account_id);
		pwdText = (TextView) findViewById(MineResources.id.account_pwd);
		showPwdCheck = (CheckBox) findViewById(MineResources.id.account_image1);
		pwdLayout = (RelativeLayout) findViewById(MineResources.id.account_pwd_rl);
		resetPwdLayout = (RelativeLayout) findViewById(MineResources.id.reset_pwd_rl);
		resetPwdLayout.setOnClickListener(this);
		pwdHintText = (TextView) findViewById(MineResources.id.account_pwds);
		// Runs before the check listener is attached. The screen therefore opens with the plain
		// stored password, not the mask, until the box is toggled.
		showAccountInfo();

		showPwdCheck.setOnCheckedChangeListener(this);
	}

	public void showAccountInfo() {
		// The name is set only when user info exists and its system name is non-empty. Otherwise
		// the layout's own text stays.
		if(UserSession.getInstance().getUserInfo() != null && !StringUtil.isEmpty(UserSession.getInstance().getUserInfo().getSystemName()))
			idText.setText(UserSession.getInstance().getUserInfo().getSystemName());
		if(!StringUtil.isEmpty(UserSession.getInstance().getUserPwd()))
			pwdText.setText(UserSession.getInstance().getUserPwd());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// CompoundButton notifies only on a real state change. Calling setChecked with the state
		// the box already has therefore does not call this handler again.
		if(isChecked){
			showPwdCheck.setBackgroundResource(MineResources.mipmap.show_pwd);
			showPwdCheck.setChecked(true);
			pwdText.setText(UserSession.getInstance().getUserPwd());
		}else{
			showPwdCheck.setBackgroundResource(MineResources.mipmap.dismiss_pwd);
			// The mask is a fixed seven-character string, whatever the real password's length.
			pwdText.setText("*******"); 
			showPwdCheck.setChecked(false);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == MineResources.id.reset_pwd_rl){
            String AppUrl;
            // The map stays empty, so the reset screen is opened with an empty JSON object as its
            // parameters.
            Map<String, String> params = new HashMap<String, String>();
            AppUrl = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.RESET_PWD,new JSONObject(params));
            UriRouter.getInstance().open(this, AppUrl);
		}
	}
}
