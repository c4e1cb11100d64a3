/*
 * Second reset-password step: receives the phone number and the code typed in step one, and
 * collects the new password twice. start passes phone and code as intent extras. The done button
 * hands over to ModPassWordController.confirmModify, and the two public inputs are assigned in
 * initViews for the controller to read.
 */
package braberio.youshon.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.login.controller.ModPassWordController;

/**
 * 重置密码第二步
 */
public class ResetPwdForModPassWordActivity extends YouShonActivity implements View.OnClickListener {
    private ModPassWordController controller;
    public EditText passwordInput;
    public EditText confirmPasswordInput;

    public static void start(Context context, String phone, String code) {
        Intent starter = new Intent(context, ResetPwdForModPassWordActivity.class);
        // Stored under "phoneNumber" and "code"; any reader of this intent must use these keys.
        starter.putExtra("phoneNumber", phone);
        starter.putExtra("code", code);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout. The input fields are assigned by initViews below, before any
        // click can reach confirmModify.
        controller = new ModPassWordController(this);
        setContentView(LoginResources.Layouts.activity_resetpwd_modpassword);
        baseController.setTitle("重新设置密码(2/2)");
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
        if (v.getId() == LoginResources.Ids.rsp_two_done_tv) {
            controller.confirmModify();
        }
    }

    private void initViews() {
        passwordInput = (EditText) findViewById(LoginResources.Ids.rsp_two_pwd_et);
        confirmPasswordInput = (EditText) findViewById(LoginResources.Ids.rsp_two_pwd_done_et);
        findViewById(LoginResources.Ids.rsp_two_done_tv).setOnClickListener(this);
    }
}
