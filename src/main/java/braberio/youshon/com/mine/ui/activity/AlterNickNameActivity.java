/*
 * Nickname edit screen. It sets the title, shows a right-side image on the title bar, and finds
 * the nickname field and a clear icon. AlterNickNameController.init runs next. Only after that are
 * listeners attached, both built over this activity, for the title bar's right button and the
 * clear icon.
 */
package braberio.youshon.com.mine.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.AlterNickNameController;

/**
 * 修改昵称
 */
public class AlterNickNameActivity extends YouShonActivity {
	public EditText nicknameEdit;
	private ImageView clearIcon;
	AlterNickNameController controller;
	
	/**
	 * Tells lint to treat calls in this method as targeting Jelly Bean; it changes nothing at
	 * runtime.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(MineResources.layout.activity_alter_nickname);
		
		controller = new AlterNickNameController(this);
		titleBarView.setTitle(getResources().getString(MineResources.string.alter_nickname_title));
		titleBarView.getIvRight().setImageDrawable(getResources().getDrawable(MineResources.drawable.title_right_image_selector));
		// The right image is set and made visible here, before its click listener is attached
		// further down.
		titleBarView.getIvRight().setVisibility(View.VISIBLE);
		clearIcon = (ImageView) findViewById(MineResources.id.image_clean);
		nicknameEdit = (EditText) findViewById(MineResources.id.nickname_tv);
		// Runs after nicknameEdit is assigned and before any listener is attached, so no click can
		// reach a listener before init finishes.
		controller.init();
		titleBarView.setOnRightClickListener(new AlterNickNameClickListener(this));
		clearIcon.setOnClickListener(new AlterNickNameClearListener(this));
		
	}
}
