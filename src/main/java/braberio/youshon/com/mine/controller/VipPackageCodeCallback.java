/*
 * Same steps as VipPackageCallback, for the second package request. The first package group is
 * shown in packageList2 with a VipInfoAdapter in mode 2, and the list is then resized to fit its
 * rows.
 */
package braberio.youshon.com.mine.controller;

import java.util.ArrayList;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VipPackageRsp;
import braberio.youshon.com.mine.ui.adapter.VipInfoAdapter;

class VipPackageCodeCallback extends ParsedCallback<VipPackageRsp> {
    final MineController controller;

    VipPackageCodeCallback(MineController mineController, JsonParser jsonParser) {
        super(jsonParser);
        controller = mineController;
    }

    @Override
    public void onSuccess(VipPackageRsp body, int index) {
        // Success here is judged by a response code of exactly 200 rather than by isSucc.
        if (body.getCode() == 200) {
            ArrayList packages = new ArrayList();

            if (null != body.getBody() && body.getBody().size() > 0) {
                // A null or empty first-group list falls back to an empty list; an empty body
                // leaves packageList2 without a new adapter.
                packages = body.getBody().get(0).list != null && body.getBody().get(0).list.size() > 0
                        ? body.getBody().get(0).list : packages;
                VipInfoAdapter adapter = new VipInfoAdapter(controller.mineActivity.getActivity(),packages, 2);
                controller.mineActivity.packageList2.setAdapter(adapter);
                controller.setListViewHeight(controller.mineActivity.packageList2);
            }
        }
        super.onSuccess(body, index);
    }

    @Override
    public void onError(Call request, Exception e, int index) {
        super.onError(request, e, index);
    }
}
