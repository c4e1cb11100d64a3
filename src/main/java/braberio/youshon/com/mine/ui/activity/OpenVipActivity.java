/*
 * Opens the VIP screen through a URI and, once created, fills its container with one of two
 * fragments picked by the session's auto-login flag. launch builds an empty JSON parameter object
 * for the OPEN_VIP path and passes the resulting URI to UriRouter.open with the given context. The
 * title bar text follows the same choice as the fragment.
 */
package braberio.youshon.com.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;

import org.json.JSONObject;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.ui.BaseFragment;
import braberio.youshon.com.framework.uibase.ui.YouShonActivity;
import braberio.youshon.com.framework.uriprotocol.UIInterpreterParam;
import braberio.youshon.com.framework.uriprotocol.UriRouter;
import braberio.youshon.com.mine.R;

public class OpenVipActivity extends YouShonActivity {

    public static void launch(Context c) {
        HashMap<String, Object> kv = new HashMap<String, Object>();
        JSONObject params = new JSONObject(kv);
        String uri = UIInterpreterParam.buildUri(UIInterpreterParam.UIPath.OPEN_VIP,
                params);
        UriRouter.getInstance().open(c, uri);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_open_vip);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment fragment;
        // An auto-login session gets VipTipFragment with the tip title; any other session gets
        // OpenVipFragment with the member centre title.
        if (UserSession.getInstance().isAutoLogin()) {
            fragment = new VipTipFragment();
            titleBar.setTitle("温馨提示");
        } else {
            fragment = new OpenVipFragment();
            titleBar.setTitle("会员中心");
        }
        // After recreation the restored fragment is kept, so no second one is added over it.
        if (fm.findFragmentById(R.id.container) == null) {
            transaction.add(R.id.container, fragment);
        }
        // commitAllowingStateLoss lets the commit run even after state has been saved, accepting
        // that this change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
