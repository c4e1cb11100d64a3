/*
 * Drives the VIP page shown by OpenVipFragment. refreshPage sets a sex-dependent privilege text,
 * then fires four independent requests whose callbacks fill the banners, two package lists and the
 * exchange-user view. checkUserIsVip is a separate request whose answer decides between opening
 * the fee exchange screen and showing a toast. One java.util.Timer, created in the constructor, is
 * shared with ExchangeUserCallback and stopped by cancelTimer; a cancelled Timer cannot be reused.
 */
package braberio.youshon.com.mine.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.entity.ExchangeUserEntity;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.OpenVipFragment;

public class MineController extends BaseController {
	    Timer timer;
	    public MineController(OpenVipFragment mineActivity) {
	        this.mineActivity = mineActivity;
	        timer = new Timer();
	    }
	    /**
	     * Set in the constructor; every callback reaches the fragment's views through this field.
	     */
	    OpenVipFragment mineActivity;

	    public void refreshPage() {
	        // Sex 1 and 2 choose the text; any other value leaves privilegeTv as it was.
	        if (UserSession.getInstance().getSex()==1){
	            mineActivity.privilegeTv.setText(mineActivity.getResources().getText(MineResources.string.send_msg_togril));
	        } else if (UserSession.getInstance().getSex()==2){
	            mineActivity.privilegeTv.setText(mineActivity.getResources().getText(MineResources.string.send_msg_toboy));
	        }
	        // The four requests are sent without waiting on each other, so their callbacks can
	        // arrive in any order.
	        loadBanners();
	        loadVipPackages();
	        loadSecondVipPackages();
	        loadExchangeUsers();
	    }

	    public void loadBanners() {
	        HashMap<String, String> parmas = new HashMap<>();

	        ApiRequest request = new ApiRequest(
	                ConfigManager.getInstance().getServiceUrl(ServiceNames.payBanner), 2, parmas);

	        sendRequest(request, new BannerCallback(this, new FastJsonParser()));
	    }

	    /**
	     * Filled by ExchangeUserCallback and passed to its AutoScrollTask; null until the first
	     * non-empty response.
	     */
	    ArrayList<ExchangeUserEntity> exchangeUsers;
	    public void loadExchangeUsers() {
	        HashMap<String, String> parmas = new HashMap<>();

	        ApiRequest request = new ApiRequest(
	                ConfigManager.getInstance().getServiceUrl(ServiceNames.exchangeUsername), 2, parmas);

	        sendRequest(request, new ExchangeUserCallback(this, new FastJsonParser()));
	        
	    }
	    public void loadVipPackages() {
	        HashMap<String, String> parmas = new HashMap<>();
	        parmas.put("a78", "1");
	        parmas.put("a188", "2");
	        ApiRequest request = new ApiRequest(
	                ConfigManager.getInstance().getServiceUrl(ServiceNames.payVippackage), 2, parmas);

	        sendRequest(request, new VipPackageCallback(this, new FastJsonParser()));
	        
	    }
	    /**
	     * Same endpoint as loadVipPackages. Only a188 differs ("1" here, "2" there), and the
	     * result goes to packageList2 instead of packageList1.
	     */
	    public void loadSecondVipPackages() {
	        HashMap<String, String> parmas = new HashMap<>();
	        parmas.put("a78", "1");
	        parmas.put("a188", "1");
	        ApiRequest request = new ApiRequest(
	                ConfigManager.getInstance().getServiceUrl(ServiceNames.payVippackage), 2, parmas);

	        sendRequest(request, new VipPackageCodeCallback(this, new FastJsonParser()));
	        
	    }
	    public void checkUserIsVip() {
	        HashMap<String, String> parmas = new HashMap<>();

	        ApiRequest request = new ApiRequest(
	                ConfigManager.getInstance().getServiceUrl(ServiceNames.checkExchange), 2, parmas);

	        sendRequest(request, new UserIsVipCallback(this, new FastJsonParser()));
	        
	    }

	    /**
	     * Sizes a ListView to the sum of its rows so it shows all of them at once. Each row view
	     * is built and measured with a 0 spec (UNSPECIFIED), then one divider is added between
	     * each pair of rows. Three 100px rows with a 2px divider give 300 + 2 × 2 = 304.
	     */
	    public void setListViewHeight(ListView listView) {
	        ListAdapter adapter = listView.getAdapter();
	        if (adapter == null) {
	            return;
	        }
	        int totalHeight = 0;
	        for (int i = 0; i < adapter.getCount(); i++) {
	            View listItem = adapter.getView(i, null, listView);
	            listItem.measure(0, 0);
	            totalHeight += listItem.getMeasuredHeight();
	        }
	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
	        listView.setLayoutParams(params);
	    }

	    public void cancelTimer() {
	        timer.cancel();
	    }
}
