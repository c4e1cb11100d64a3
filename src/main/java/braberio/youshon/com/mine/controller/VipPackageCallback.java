/*
 * Shows the first VIP package group from the response in the fragment's packageList1, using a
 * VipInfoAdapter in mode 1. It then resizes that list so all rows are visible.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VipPackageRsp;
import braberio.youshon.com.mine.ui.adapter.VipInfoAdapter;

class VipPackageCallback extends ParsedCallback<VipPackageRsp> {
    final MineController controller;

    VipPackageCallback(MineController mineController, JsonParser jsonParser) {
        super(jsonParser);
        controller = mineController;
    }

    @Override
    public void onSuccess(VipPackageRsp body, int index) {
        if (body.isSucc()) {
            ArrayList vipPackages = new ArrayList();
            if (null != body.getBody() && body.getBody().size() > 0) {
                // Only the first group's list is used; if it is null or empty, the adapter gets an
                // empty list. An empty or missing body sets no adapter at all.
                vipPackages = body.getBody().get(0).list != null && body.getBody().get(0).list.size() > 0
                        ? body.getBody().get(0).list : vipPackages;
                VipInfoAdapter adapter = new VipInfoAdapter(controller.mineActivity.getActivity(), vipPackages, 1);
                controller.mineActivity.packageList1.setAdapter(adapter);
                // Resizing must follow setAdapter, since setListViewHeight measures the adapter's
                // rows.
                controller.setListViewHeight(controller.mineActivity.packageList1);
            }
        }
        super.onSuccess(body, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
