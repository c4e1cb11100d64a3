/*
 * Phone binding screen. It finds the phone and code inputs, the smsCode text, the finish button
 * and two input containers. Then it runs BindPhoneController.init and attaches focus listeners,
 * built over this activity, to both inputs.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.controller.BindPhoneController;

public class BinDingPhoneActivity extends YouShonActivity {
	public EditText phoneEdit;
	public EditText codeEdit;
	public TextView smsCodeText;
	public Button finishButton;
	private BindPhoneController controller;

    /**
     * These two containers are package-private, unlike the public views above, so only code in
     * this package can reach them.
     */
    View phoneInputLayout;
    View codeInputLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MineResources.layout.activity_binding_phone);
		titleBarView.setTitle(getResources().getString(MineResources.string.binding_phone_title));
		controller = new BindPhoneController(this);
		phoneEdit = (EditText) findViewById(MineResources.id.editText1);
		codeEdit = (EditText) findViewById(MineResources.id.editText2);
		smsCodeText = (TextView) findViewById(MineResources.id.smsCode);
		finishButton = (Button) findViewById(MineResources.id.finish);

        // Looked up before controller.init, so both containers are set when init runs.
        phoneInputLayout = findViewById(MineResources.id.binding_layout1);
        codeInputLayout = findViewById(MineResources.id.binding_layout2);

		controller.init();
        // Focus listeners go on after init, so any initial state init sets on the inputs does not
        // pass through them.
        phoneEdit.setOnFocusChangeListener(new BindPhoneFocusListener(this));
        codeEdit.setOnFocusChangeListener(new BindCodeFocusListener(this));
	}
}
