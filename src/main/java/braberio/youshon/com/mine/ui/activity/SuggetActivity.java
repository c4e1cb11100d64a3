/*
 * Feedback screen. It binds a content field, a contact field and a submit view into public fields
 * and exposes the base title bar as commonTitleBar. Once all of them are assigned, it calls init
 * on a SuggestController built on this activity.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import braberio.youshon.com.framework.uibase.ui.TitleBarCommon;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.mine.R;
import braberio.youshon.com.mine.controller.SuggestController;

public class SuggetActivity extends YouShonActivity {
    public TitleBarCommon commonTitleBar;
    public EditText contentEdit, contactEdit;
    public View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        controller = new SuggestController(this);
        // commonTitleBar is the same object as the inherited titleBar.
        commonTitleBar = titleBar;
        submitButton = findViewById(R.id.button1);
        contentEdit = (EditText) findViewById(R.id.editText1);
        contactEdit = (EditText) findViewById(R.id.editText2);
        controller.init();
    }

    private SuggestController controller;
}
