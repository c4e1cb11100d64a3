/*
 * Fragment that binds package lists, privilege and exchange views, banner pieces and a
 * CycleViewPager into public fields, then hands itself to a MineController. onViewCreated creates
 * the controller before the lookups and calls refreshPage only once every field is assigned. The
 * click listener is attached last. The controller's timer is cancelled when the fragment is
 * destroyed.
 */
package braberio.youshon.com.mine.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import braberio.youshon.com.framework.uibase.ui.BaseFragment;
import braberio.youshon.com.mine.MineResources.id;
import braberio.youshon.com.mine.MineResources.layout;
import braberio.youshon.com.mine.controller.MineController;
import braberio.youshon.com.mine.viewpager.CycleViewPager;

public class OpenVipFragment extends BaseFragment {

    public ListView packageList1;

    public ListView packageList2;

    public View privilegeRl;

    public TextView exchangeFeeTv;

    public ListView exchangeUserInfo;

    public View payBanner;

    public CycleViewPager cycleViewPager;

    public LinearLayout bannerPag;

    public TextView privilegeTv;
    /**
     * Assigned only in onViewCreated and used by onDestroy and by OpenVipClickListener.
     */
    MineController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the controller's timer so it stops once the fragment is destroyed.
        controller.cancelTimer();
    }

    @Override
    protected void onViewCreated(View view) {
        // The controller is built first and receives this fragment, whose public view fields it
        // can reach once they are assigned below.
        controller = new MineController(this);
        // Passes -1 as the custom title-bar setting for this page.
        titleBar.setCustomTitleBar(-1);
        packageList1 = (ListView) view.findViewById(id.package_list1);
        packageList2 = (ListView) view.findViewById(id.package_list2);
        privilegeRl = view.findViewById(id.privilege_rl4);
        exchangeFeeTv = (TextView) view.findViewById(id.exchange_fee_tv);
        exchangeUserInfo = (ListView) view.findViewById(id.exchange_user_info);
        // Inflated with a null root, so this banner is a detached view and not part of the
        // fragment's own layout.
        payBanner = LayoutInflater.from(getActivity()).inflate(layout.pay_banner, null);
        // The pager is looked up as a fragment through the host activity's fragment manager, not
        // as a child view of this fragment.
        cycleViewPager = (CycleViewPager) getActivity().getSupportFragmentManager()
                .findFragmentById(id.vip_bg);
        bannerPag = (LinearLayout) view.findViewById(id.banner_pag);
        privilegeTv = (TextView) view.findViewById(id.privilege_tv4);
        // Called after every view field above is assigned, so the refresh finds them all set.
        controller.refreshPage();
        exchangeFeeTv.setOnClickListener(new OpenVipClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return layout.activity_openvip;
    }
}
