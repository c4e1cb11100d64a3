/*
 * Drives the account login screen. It reads the two input fields, checks that neither is empty and
 * posts the login request. After AccountLoginCallback reports success, it issues the profile and
 * VIP-privilege requests, and goHome opens the home page for the handlers of those requests. It
 * can also fill the fields from the stored credentials and show a drop-down of saved accounts
 * taken from UserSession. An inner adapter builds that drop-down and gives its row listeners each
 * row's position. The activity's views are read and written directly, so the controller has to be
 * built with the activity that owns them.
 */
package braberio.youshon.com.login.controller;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.entity.UserAccountInfo;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.login.LoginResources;
import braberio.youshon.com.login.ui.AccoutLoginActivity;
import braberio.youshon.com.login.ui.OneKeyRegisterActivity;
import braberio.youshon.com.login.ui.ResetPwdForGetMessageActivity;
import braberio.youshon.com.util.CipherUtil;
import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.KeyboardUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;

/** 账号登录的业务逻辑处理 **/
public class AccountLoginController extends BaseController {

    /**
     * Every UI method here reads or writes this activity's views. The callbacks also reach it
     * through this package-visible field.
     */
    AccoutLoginActivity activity;
    /** 账号提示窗 **/
    PopupWindow popupWindow;
    /** 账号列表适配器 **/
    AccountListAdapter accountAdapter;
    /** 添加过的账号 **/
    ArrayList<UserAccountInfo> accounts = null;

    public AccountLoginController(AccoutLoginActivity activity) { this.activity = activity; }


    /** 一键注册 **/
    public void oneKeyRegister() {
        OneKeyRegisterActivity.start(activity);
    }

    /** 登录 **/
    public void login() {
        // 验证账户和密码
        validateAndLogin();
    }

    /** 忘记密码 **/
    public void forgetPassword() {
        ResetPwdForGetMessageActivity.start(activity);
    }

    /** 验证账户和密码 **/
    private void validateAndLogin() {
        // The text is used exactly as typed, so an account made only of spaces passes the empty
        // check.
        final String userName = activity.accountInput.getText().toString();
        final String userPwd = activity.passwordInput.getText().toString();

        // The account is checked before the password, so with both fields empty only the account
        // prompt appears.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show(activity, "请填写账号!");
        }
        else if (TextUtils.isEmpty(userPwd)) {
            ToastUtil.show(activity, "密码不能为空!");
        }
        else {
            doLogin(userName, userPwd);
        }
    }

    /** 登录 **/
    private void doLogin(String account, String passWord) {
        // AccountLoginCallback dismisses this dialog on every failure path. On success it stays
        // open and its message changes.
        LoadingManager.showLoadingWithMessage(activity, "正在登录...");

        HashMap<String, String> map = new HashMap<>();
        // The password is sent exactly as typed. It is encrypted only later, when it is saved
        // locally.
        map.put("a81", account);
        map.put("a56", passWord);

        // The current session is cleared before logging in. On success AccountLoginCallback
        // restores the session id the server returns.
        SessionManager.getInstance().clearSession();

        ApiRequest apiRequest = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.customerLogin),
                2, map);
        // The callback keeps the account and password, so they are stored only once the server
        // accepts them.
        sendRequest(apiRequest, new AccountLoginCallback(this, new FastJsonParser(), account, passWord));
    }

    /** 保存用户信息 **/
    final void saveAccountInfo(String usr, String pwd) {
        // Only the encrypted form of the password goes into the saved account entry.
        UserAccountInfo userAccountInfo = new UserAccountInfo(usr, CipherUtil.encrypt(pwd));
        UserSession.getInstance().saveAccount(userAccountInfo);
    }


    /** 获取用户信息 **/
    final void fetchUserProfile() {
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.personalDetails), 2);
        sendRequest(request, new UserInfoQueryLoginHandler(this, new FastJsonParser()));
    }

    /** VIP特权提取 **/
    final void loadAccountList() {
        // This request is sent with an empty parameter map and carries no fields of its own.
        HashMap<String, String> map = new HashMap<>();

        ApiRequest apiRequest = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.extractionOfVipPrivileges),
                2, map);
        sendRequest(apiRequest, new VipPrivilegesLoginHandler(this, new FastJsonParser()));
    }

    /** VIP用户查询 **/
    public void queryVipStatus() {
        HashMap<String, String> map = new HashMap<>();

        ApiRequest apiRequest = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.whetherVipQuery),
                2, map);
        sendRequest(apiRequest, new UserVipStatusHandler(this, new FastJsonParser()));
    }

    /** 页面跳转 **/
    final void goHome() {
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.HOME, null);
        UriRouter.getInstance().open(activity, uri);
    }

    /** 获取保存过的登录信息相关数据 **/
    public void loadSavedLoginInfo() {
        // Each field is filled only when a value is stored. When nothing is stored, whatever the
        // user already typed stays in place.
        if (!StringUtil.isEmpty(UserSession.getInstance().getUserName())) {
            activity.accountInput.setText(UserSession.getInstance().getUserName());
        }

        if (!StringUtil.isEmpty(UserSession.getInstance().getUserPwd())) {
            activity.passwordInput.setText(UserSession.getInstance().getUserPwd());
        }
    }

    /** 展示历史用户登录的账号信息 **/
    public void showAccountHistory() {
        // The list is read again on every call, so accounts saved since the last call are
        // included. A null or empty list leads to the "no records" toast.
        accounts = UserSession.getInstance().getAccounts();
        if (accounts != null && accounts.size() > 0) {
            KeyboardUtil.hideSoftInput(activity, activity.accountInput);
            // The popup is built only once. Its height is fixed from the account count at that
            // moment, so accounts added later do not resize it.
            if (popupWindow == null)  {
                createPopupWindow();
            }

            // Calling this while the popup is showing closes it, so the icon works as a toggle.
            if (!popupWindow.isShowing()) {
                activity.accountListIcon.setBackgroundResource(LoginResources.DrawableIcons.enter_arrow_up);
                popupWindow.showAsDropDown(activity.accountLayout);
            }
            else {
                popupWindow.dismiss();
            }
        }
        else {
            ToastUtil.show(activity, "暂无记录");
        }
    }

    /** 创建账号提示窗 **/
    private void createPopupWindow() {
        ListView listView = new ListView(activity);
        listView.setDivider(activity.getResources().getDrawable(LoginResources.DrawableBackgrounds.popu_list_driver));
        listView.setFooterDividersEnabled(true);
        listView.setDividerHeight(1);
        listView.setScrollingCacheEnabled(false);

        accountAdapter = new AccountListAdapter();
        listView.setAdapter(accountAdapter);

        // Example: on a 1080 px screen at density 3, the width is 1080 - 210 = 870 px. With 3
        // saved accounts the height is 147 * 3 = 441 px.
        int popWidth = DisplayUtil.getScreenWidth(activity) - DisplayUtil.dpToPx(activity, 70.0F);
        int popHeight = DisplayUtil.dpToPx(activity, 49.0F) * accounts.size();

        // The popup is focusable, and it has a background drawable and is outside-touchable.
        // Together these let a tap outside it close it.
        popupWindow = new PopupWindow(listView, popWidth, popHeight, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(LoginResources.Colors.trans_color));

        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new LoginPopupDismissListener(this));
    }

    /** 历史记录适配器 **/
    class AccountListAdapter extends BaseAdapter {
        final AccountLoginController controller = AccountLoginController.this;

        public AccountListAdapter() {

        }

        @Override
        public int getCount() {
            // A null list gives zero rows rather than a crash.
            return accounts == null ? 0 : accounts.size();
        }

        @Override
        public Object getItem(int position) {
            // This returns the position itself, not the account. Rows index into accounts by
            // position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Recycled rows reuse their ViewHolder, so each row inflates its layout and looks up
            // its views only once.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity)
                        .inflate(LoginResources.Layouts.popu_useraccount_itmes, null);
                viewHolder.deleteButton = (ImageButton) convertView
                        .findViewById(LoginResources.Ids.delete);
                viewHolder.nameView = (TextView) convertView.findViewById(LoginResources.Ids.textview);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The name is read from the current list at bind time, so it matches the data the
            // popup was last shown with.
            viewHolder.nameView.setText(accounts.get(position).getUserName());

            // 设置监听事件
            viewHolder.nameView.setOnClickListener(new AccountSelectClickListener(this, position));
            viewHolder.deleteButton.setOnClickListener(new AccountDeleteClickListener(this, position));

            return convertView;
        }

        /** 标签 **/
        class ViewHolder {
            private TextView nameView;
            private ImageButton deleteButton;
        }
    }
}
