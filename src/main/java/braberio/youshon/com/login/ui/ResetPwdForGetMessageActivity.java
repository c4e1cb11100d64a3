/*
 * First reset-password step, where the user enters a phone number, requests an SMS code and types
 * it in. Clicks go to ResetPwdCodeController: the get-code button calls requestCode, and the
 * next-step button calls submitCode, which opens step two. The public view fields are assigned in
 * initViews and read by the controller, its countdown runnables and the focus listeners.
 * getCodeButton also serves as the countdown label.
 */
package braberio.youshon.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.login.controller.ResetPwdCodeController;

/**
 * 重置密码第一步
 */
public class ResetPwdForGetMessageActivity extends YouShonActivity implements View.OnClickListener {
    private ResetPwdCodeController controller;
    public EditText phoneInput;
    public EditText codeInput;
    public TextView getCodeButton;
    View phoneLayout;

    public static void start(Context context) {
        Intent starter = new Intent(context, ResetPwdForGetMessageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContentView. Its constructor only stores the activity, and the views
        // are read later from click handlers.
        controller = new ResetPwdCodeController(this);
        setContentView(LoginResources.Layouts.activity_resetpwd_getmessage);
        baseController.setTitle("重新设置密码(1/2)");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == LoginResources.Ids.rsp_one_nextstep_tv) {
            controller.submitCode();
        } else if (v.getId() == LoginResources.Ids.rsp_one_getcode_tv) {
            controller.requestCode();
        }
    }

    private void initViews() {
        phoneInput = (EditText) findViewById(LoginResources.Ids.rsp_one_phone_et);
        codeInput = (EditText) findViewById(LoginResources.Ids.rsp_one_code_et);
        getCodeButton = (TextView) findViewById(LoginResources.Ids.rsp_one_getcode_tv);
        // Same view as getCodeButton, looked up again. Its label changes during the countdown, but
        // clicks still reach requestCode, which ignores them while counting.
        findViewById(LoginResources.Ids.rsp_one_getcode_tv).setOnClickListener(this);
        findViewById(LoginResources.Ids.rsp_one_nextstep_tv).setOnClickListener(this);

        phoneLayout = findViewById(LoginResources.Ids.rsp_one_phone_rl);
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));

        codeInput.setOnFocusChangeListener(new CodeFocusListener(this));
    }

}
