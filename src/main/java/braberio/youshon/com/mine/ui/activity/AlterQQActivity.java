/*
 * QQ account edit screen. It binds an input field, a check box and two text views, lets
 * AlterQqController set them up, and gives the change text an AlterQQClickListener. Every result
 * returned to this activity is forwarded to the Tencent SDK together with the controller's
 * uiListener. The controller's listener therefore receives the outcome of Tencent requests started
 * from this screen.
 */
package braberio.youshon.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import braberio.youshon.com.framework.uibase.ui.TitleBarCommon;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.AlterQqController;

/**
 * QQ修改
 */
public class AlterQQActivity extends YouShonActivity {
	public EditText qqEdit;
	public CheckBox checkBox;
	public TextView qqStateText;
	public TextView changeText;
	public TitleBarCommon titleBar;
	AlterQqController controller;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(MineResources.layout.activity_alter_qq);
		// titleBar is assigned before the controller is constructed, so it is already set when the
		// controller receives this activity.
		titleBar = titleBarView;
		controller = new AlterQqController(this);
		qqEdit = (EditText) findViewById(MineResources.id.edit_tv);
		checkBox = (CheckBox) findViewById(MineResources.id.image_check);
		qqStateText = (TextView) findViewById(MineResources.id.qq_state);
		changeText = (TextView) findViewById(MineResources.id.change_tv);
		// Called only after all four views are found, and before the change text gets its
		// listener.
		controller.setupView();
		changeText.setOnClickListener(new AlterQQClickListener(this));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs after the superclass handling and passes every result on, whatever its request
		// code.
		Tencent.onActivityResultData(requestCode, resultCode, data, controller.uiListener);
	}
}
