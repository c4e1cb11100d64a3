package braberio.youshon.com.framework.uibase.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import braberio.youshon.com.activitystack.ActivityStack;

/**
 * Base of every screen: it stays on the ActivityStack from creation to destruction.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
