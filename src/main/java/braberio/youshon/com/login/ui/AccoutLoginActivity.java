/*
 * Account-and-password login screen. onCreate works out from the intent whether it was opened
 * after logout, creates AccountLoginController and sets up the layout and title bar. initViews
 * then wires clicks, focus backgrounds and keyboard actions to the controller. The public view
 * fields are filled in initViews and read by the controller and this package's listeners, so they
 * are null until then. After logout the other activities are finished, and back leads to
 * LoginActivity instead of closing the screen.
 */
package braberio.youshon.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import braberio.youshon.com.activitystack.ActivityStack;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.login.controller.AccountLoginController;

/**
 * 账号登录
 */
public class AccoutLoginActivity extends YouShonActivity implements View.OnClickListener {
    /**
     * Package-private so that PasswordEditorListener can call login on it.
     */
    AccountLoginController controller;
    public View accountLayout;
    public View passwordLayout;
    public View accountListLayout;
    public EditText accountInput;
    public EditText passwordInput;
    public ImageView accountListIcon;
    /**
     * True only when the FROM_LOGOUT parameter equals "1"; set in onCreate and read by both back
     * handlers.
     */
    public boolean fromLogout;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccoutLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String stringparam = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.FROM_LOGOUT, getIntent());
        // A missing or empty value, or any other value such as "0", leaves fromLogout false.
        if (TextUtils.isEmpty(stringparam) || !stringparam.equals("1")) {
            fromLogout = false;
        } else {
            fromLogout = true;
        }
        controller = new AccountLoginController(this);
        setContentView(LoginResources.Layouts.activity_accout_login);
        baseController.setBackgroundResource(LoginResources.Colors.colorActivityBgOne);
        baseController.setTitle("");
        if (fromLogout) {
            // Finishes the other activities. With nothing left behind this screen, both back
            // handlers start LoginActivity in this case.
            ActivityStack.getInstance().finishOthers();
        }
        baseController.setBackClickListener(new AccountBackClickListener(this));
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
    public void onBackPressed() {
        if (fromLogout) {
            LoginActivity.start(this);
        } else {
            super.onBackPressed();
        }
    }

    private void initViews() {
        accountListIcon = (ImageView) findViewById(LoginResources.Ids.account_list_icon);
        findViewById(LoginResources.Ids.done_ll).setOnClickListener(this);
        findViewById(LoginResources.Ids.account_one_key_reg_tv).setOnClickListener(this);
        findViewById(LoginResources.Ids.account_forget_pwd_tv).setOnClickListener(this);

        accountListLayout = findViewById(LoginResources.Ids.account_list_lay);
        accountListLayout.setOnClickListener(this);

        accountInput = (EditText) findViewById(LoginResources.Ids.account_input_et);
        passwordInput = (EditText) findViewById(LoginResources.Ids.password_input_et);

        accountLayout = findViewById(LoginResources.Ids.account_ll);
        passwordLayout = findViewById(LoginResources.Ids.password_ll);

        // Runs once the input fields have been assigned and before their focus listeners are
        // attached.
        controller.loadSavedLoginInfo();
        accountInput.setOnFocusChangeListener(new AccountFocusListener(this));

        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));

        initImeOptions();
    }

    private void initImeOptions() {
        // Next on the account field asks to move focus forward. Done on the password field is
        // caught by PasswordEditorListener and triggers login.
        accountInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordInput.setOnEditorActionListener(new PasswordEditorListener(this));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; clicks on any other view are ignored.
        if (v.getId() == LoginResources.Ids.done_ll) {
            controller.login();
        } else if (v.getId() == LoginResources.Ids.account_one_key_reg_tv) {
            controller.oneKeyRegister();
        } else if (v.getId() == LoginResources.Ids.account_forget_pwd_tv) {
            controller.forgetPassword();
        } else if (v.getId() == LoginResources.Ids.account_list_lay) {
            controller.showAccountHistory();
        }
    }

}
