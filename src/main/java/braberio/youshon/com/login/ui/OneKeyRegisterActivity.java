/*
 * Gender and age form for one-key registration. It is opened either plainly or, through
 * startThirdParty, with a third-party account's open id, nickname, avatar URL and type as extras.
 * onCreate copies those extras into public fields only in third-party mode, then creates
 * RegisterController and binds the views the controller reads. In third-party mode the title-bar
 * back button is hidden and the system back key is ignored, so the screen cannot be left with
 * back. Submission is blocked with a toast while the network is unavailable.
 */
package braberio.youshon.com.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import braberio.youshon.com.util.NetworkUtils;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.login.controller.RegisterController;

/**
 * 一键注册
 */
public class OneKeyRegisterActivity extends YouShonActivity implements View.OnClickListener {
    private RegisterController controller;
    public EditText ageInput;
    public ImageView manSelectIcon;
    public ImageView womanSelectIcon;
    /**
     * Defaults hold in plain mode: isThirdParty is false, the three strings are null and thirdType
     * is -1.
     */
    public boolean isThirdParty = false;
    public String thirdNickName, thirdOpenId, thirdHeadImgUrl;
    public int thirdType = -1;

    public static void start(Context context) {
        Intent starter = new Intent(context, OneKeyRegisterActivity.class);
        context.startActivity(starter);
    }

    public static void startThirdParty(Context context, String openId, String nickName,
                                       String headImgUrl, int type) {
        Intent starter = new Intent(context, OneKeyRegisterActivity.class);
        // These extra keys must match the ones read in onCreate.
        starter.putExtra("isThird", true);
        starter.putExtra("thirdNickName", nickName);
        starter.putExtra("thirdHeadImgUrl", headImgUrl);
        starter.putExtra("thirdOpenId", openId);
        starter.putExtra("thirdType", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isThirdParty = getIntent().getBooleanExtra("isThird", false);
        if (isThirdParty) {
            thirdNickName = getIntent().getStringExtra("thirdNickName");
            thirdOpenId = getIntent().getStringExtra("thirdOpenId");
            thirdHeadImgUrl = getIntent().getStringExtra("thirdHeadImgUrl");
            // -1 is also the result when the extra is absent.
            thirdType = getIntent().getIntExtra("thirdType", -1);
        }
        controller = new RegisterController(this);
        setContentView(LoginResources.Layouts.activity_onekey_register);
        baseController.setTitle("选择性别");
        if (isThirdParty) {
            baseController.hideBackButton();
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, in either mode, before the parent's teardown.
        controller.clearAccountState();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The male and female rows forward straight to the controller; only the done button checks
        // the network first.
        if (v.getId() == LoginResources.Ids.okr_man_sel_ll) {
            controller.selectMale();
        } else if (v.getId() == LoginResources.Ids.okr_women_sel_ll) {
            controller.selectFemale();
        } else if (v.getId() == LoginResources.Ids.okr_done_tv) {
            // Checked here before the controller is called, so submit never runs while offline.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtil.show(this, "当前网络不可用！");
                return;
            }
            controller.submit();
        }
    }

    @Override
    public void onBackPressed() {
        // In third-party mode back is swallowed, matching the hidden title-bar back button.
        if (!isThirdParty) {
            super.onBackPressed();
        }
    }

    private void initViews() {
        ageInput = (EditText) findViewById(LoginResources.Ids.okr_old_et);
        manSelectIcon = (ImageView) findViewById(LoginResources.Ids.okr_man_sel_iv);
        womanSelectIcon = (ImageView) findViewById(LoginResources.Ids.okr_women_sel_iv);
        findViewById(LoginResources.Ids.okr_man_sel_ll).setOnClickListener(this);
        findViewById(LoginResources.Ids.okr_women_sel_ll).setOnClickListener(this);
        findViewById(LoginResources.Ids.okr_done_tv).setOnClickListener(this);
    }

}
