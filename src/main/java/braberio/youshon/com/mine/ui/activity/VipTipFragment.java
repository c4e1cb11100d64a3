package braberio.youshon.com.mine.ui.activity;

import braberio.youshon.com.framework.uibase.ui.BaseFragment;
import braberio.youshon.com.mine.MineResources;

/**
 * The member centre's page while the server's block mode turns purchases off: a tip, no packages.
 */
public class VipTipFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return MineResources.layout.fragment_open_vip_block;
    }
}
