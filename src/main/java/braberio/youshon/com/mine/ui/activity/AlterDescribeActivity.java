/*
 * Edit screen for a free-text self description. onCreate inflates the layout and exposes the title
 * bar and the text field as public fields. It calls AlterDescribeController.init only after both
 * are set.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import braberio.youshon.com.framework.uibase.ui.TitleBarCommon;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.AlterDescribeController;

/**
 * 自我描述
 */
public class AlterDescribeActivity extends YouShonActivity {
	public EditText describeEdit;
	public TitleBarCommon titleBar;
	private AlterDescribeController controller;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(MineResources.layout.activity_alter_describe);
		// Copies the inherited title bar into a public field before the controller is constructed.
		titleBar = titleBarView;
		controller = new AlterDescribeController(this);
		describeEdit = (EditText) findViewById(MineResources.id.myself_describe);
		controller.init();
	}
}
