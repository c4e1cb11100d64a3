package braberio.youshon.com.framework.uibase.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab and page fragments: inflates getLayoutId(), then the init hook the subclass
 * overrides (spelt three ways). titleBar and navBar are the host screen's bar, which each
 * fragment sets up for itself.
 */
public class BaseFragment extends Fragment {
    public TitleBarCommon titleBar;
    public TitleBarCommon navBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() instanceof YouShonActivity) {
            titleBar = ((YouShonActivity) getActivity()).titleBar;
            navBar = titleBar;
        }
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        initViews(rootView);
        onViewCreated(rootView);
        return rootView;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initView(View rootView) {
    }

    protected void initViews(View rootView) {
    }

    protected void onViewCreated(View rootView) {
    }
}
