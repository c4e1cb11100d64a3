/*
 * WeChat account edit screen. It binds an input, a check box and two text views, then runs
 * AlterWxController.initView and registerWxReceiver. The change text gets an AlterWxClickListener
 * and the title bar's right button an AlterWxSaveListener. Receiver registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import braberio.youshon.com.framework.uibase.ui.TitleBarCommon;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.AlterWxController;

/**
 * 微信修改
 */
public class AlterWxActivity extends YouShonActivity {
	public EditText wxEdit;
	public CheckBox checkBox;
	public TextView wxStateText;
	public TextView changeText;
	public TitleBarCommon titleBar;
	AlterWxController controller;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(MineResources.layout.activity_alter_wx);
		controller = new AlterWxController(this);
		// Assigned after the controller is built but before initView, so the field is set by the
		// time the controller's setup runs.
		titleBar = titleBarView;
		wxEdit = (EditText) findViewById(MineResources.id.edit_tv);
		checkBox = (CheckBox) findViewById(MineResources.id.image_check);
		wxStateText = (TextView) findViewById(MineResources.id.wx_state);
		changeText = (TextView) findViewById(MineResources.id.change_tv);
		controller.initView();
		// Pairs with unregisterWxReceiver in onDestroy; removing either call leaves registration
		// and unregistration out of balance.
		controller.registerWxReceiver();
		changeText.setOnClickListener(new AlterWxClickListener(this));
		titleBar.setOnRightClickListener(new AlterWxSaveListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called after super.onDestroy, using the same controller instance that registered the
		// receiver.
		controller.unregisterWxReceiver();
	}
}
