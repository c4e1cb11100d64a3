/*
 * Drives the nearby list screen. start2 checks for a saved location and either shows the
 * no-location layout or requests page 1. requestUsers sends the paged query, and its
 * UserInfoCallback fills users and builds the adapter; RefreshListener requests page 1 again and
 * loadMore requests the next page. pageNum, hasNext, users and adapter are shared package fields
 * that the callback writes after each response. After each successful load, users are marked from
 * the DB greeting history and written to the DB on a worker thread.
 */
package braberio.youshon.com.nearby.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import braberio.youshon.com.daobase.db.SayHiInfo;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.framework.view.loading.NearbyPromptDialog;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.imsocket.GreetingHelper;
import braberio.youshon.com.res.ResourceIds;
import braberio.youshon.com.nearby.adapter.NearbyAdapter;
import braberio.youshon.com.nearby.fragment.NearbyFragment;
import braberio.youshon.com.utils.ToastUtil;

public class NearbyListPresenter extends BasePresenter {

    /**
     * Holds the page last reported by the server; loadMore asks for pageNum + 1.
     */
    int pageNum = 1;
    /**
     * Non-zero when the server reports a further page. The callback writes it, and a refresh sets
     * it to 1.
     */
    int hasNext = 0;

    NearbyFragment fragment;
    NearbyAdapter adapter;
    private ArrayList<SayHiInfo> sayHiList;
    /**
     * Replaced by the response list on a first load or refresh, then extended in place by
     * appendUsers. The adapter shares this same list object.
     */
    ArrayList<UserInfo> users;
    private LinearLayoutManager layoutManager;

    private NearbyPromptDialog promptDialog;

    public NearbyListPresenter(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    public void bindListeners(){
        fragment.refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * promptDialog is created here, so start2 must run before showSettingsDialog. The first
     * request shows the blocking loading view and does not clear.
     */
    public void start2() {
        promptDialog = new NearbyPromptDialog(fragment.getContext());
        // 检测位置信息
        if (UserSession.getInstance().hasLocation()) {
            fragment.noLocationLayout.setVisibility(View.GONE);
            fragment.contentLayout.setVisibility(View.VISIBLE);
            requestUsers(pageNum, true, false);
        } else {
            fragment.noLocationLayout.setVisibility(View.VISIBLE);
            fragment.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * showLoading shows the loading view now and lets the callback dismiss it. needClear makes the
     * callback replace users instead of appending to it.
     */
    public void requestUsers(int pageIndex, boolean showLoading, boolean needClear) {
        if (showLoading) {
            LoadingManager.showEmptyLoading(fragment.getActivity());
        }

        Map<String, String> param = new HashMap<>();
        param.put("a95", "" + pageIndex);
        param.put("a38", UserSession.getInstance().getLongitude());
        param.put("a40", UserSession.getInstance().getLatitude());
        // City and province come from the session's located city and province when neither is -1. Otherwise
        // they come from the stored user info, or are empty when there is none. A null field there
        // is sent as "null".
        String city = null;
        String province = null;
        if (UserSession.getInstance().getLocatedCityId() != -1 && UserSession.getInstance().getLocatedProvinceId() != -1){
            city = String.valueOf(UserSession.getInstance().getLocatedCityId());
            province = String.valueOf(UserSession.getInstance().getLocatedProvinceId());
        }
        if(TextUtils.isEmpty(city)) {
            city = UserSession.getInstance().getUserInfo() == null ? "" : UserSession.getInstance().getUserInfo().getCity() + "";
            province = UserSession.getInstance().getUserInfo() == null ? "" : UserSession.getInstance().getUserInfo().getProvince() + "";
        }
        param.put("a9", city);
        param.put("a67", province);
        param.put("a69", UserSession.getInstance().getSex() + "");
        ApiRequest req = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.nearby), 2, param);

        // The response is handled by UserInfoCallback, which carries the same two flags.
        sendRequest(req, new UserInfoCallback(this, new FastJsonParser(), showLoading, needClear));
    }

    /**
     * Adds each incoming user whose id is not yet in users, comparing ids by value, with null
     * matching null. Because each added user is checked against the later ones, duplicates inside
     * one page are also kept out. For listed ids 1 and 2 and a page with ids 2 and 3, only 3 is
     * added. users must already be non-null.
     */
    final void appendUsers(ArrayList<UserInfo> userInfos) {
        if (null != userInfos && 0 != userInfos.size()) {
            for (UserInfo u : userInfos) {
                boolean alreadyListed = false;
                for (UserInfo infoTemp : users) {
                    Long existingId = infoTemp.getUserId();
                    if (existingId == null ? u.getUserId() == null : existingId.equals(u.getUserId())) {
                        alreadyListed = true;
                        break;
                    }
                }
                if (!alreadyListed) {
                    users.add(u);
                }
            }
        }
    }

    /**
     * Called on each non-empty first load or refresh, so each such load creates a new adapter over
     * the current users list.
     */
    public void setupRecycler(){
        layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment.recyclerView.setLayoutManager(layoutManager);
        fragment.recyclerView.setHasFixedSize(true);
        adapter = new NearbyAdapter(fragment,users);
        fragment.recyclerView.setAdapter(adapter);
    }

    /**
     * With hasNext 0 only a toast is shown; otherwise the next page is appended without the
     * loading view.
     */
    public void loadMore(){
        if(hasNext != 0) {
            requestUsers(pageNum + 1, false, false);
        }else{
            ToastUtil.show(fragment.getActivity(), "没有更多数据");
        }
    }

    /**
     * Needs promptDialog from start2; confirming is handled by SettingsDialogListener.
     */
    public void showSettingsDialog(){
        promptDialog.showWithCallback(fragment.getResources().getString(ResourceIds.StringRes.dialog_title), new SettingsDialogListener(this), true);
        promptDialog.setButtonTexts("取消", "去设置");
    }

    public void updateSayHiVisibility(){
        // Layout positions index users directly, so the loop runs only when users.size() >
        // lastPosition, which means the footer is not among the visible rows.
        if(null != users && 0 != users.size() && null != adapter && 0 != adapter.getItemCount()) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // There is one slot per visible row, so rows 4 to 7 give 4 slots. A row whose user
            // can't be greeted leaves its slot at 0.
            long[] sayHiTargets = new long[lastPosition - firstPosition + 1];
            if(null != users && users.size() > lastPosition) {
                for (int i = 0; i <= (lastPosition - firstPosition); i++) {
                    if (users.get(firstPosition + i).isCanSayHi()) {
                        sayHiTargets[i] = users.get(firstPosition + i).getUserId();
                        // Flags are cleared before the redraw so that these rows show the inactive
                        // greeting style.
                        users.get(firstPosition + i).setCanSayHi(false);
                    }
                }

                // 发送打招呼消息
                GreetingHelper.sendGreetings(fragment.getContext(), sayHiTargets);

                // 更新UI
                adapter.notifyDataSetChanged();

                // 更新DB
                Thread updateSayHiThread = new Thread(new SayHiTimeUpdater(this, sayHiTargets));
                // The DB write and the friend adds run off the calling thread in SayHiTimeUpdater.
                updateSayHiThread.start();
            }
        }
    }

    /**
     * Inserts a shallow copy of the list on a new thread, so later adds or removals on the list
     * don't reach the task. The UserInfo objects themselves are still shared.
     */
    final void saveUsers(ArrayList<UserInfo> users) {
        if (null != users && 0 != users.size()) {
            ArrayList<UserInfo> userTemp = (ArrayList<UserInfo>)users.clone();
            try{
                Thread userInsertThread = new Thread(new UserInsertTask(this, userTemp));
                userInsertThread.start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears canSayHi for each user greeted in the last 24 hours according to the DB. A greeting
     * 23 hours ago keeps the button inactive, while one 25 hours ago leaves the received flag.
     * Users with no greeting history also keep their received flag. Each user id must be non-null
     * here.
     */
    final void markSayHiState(ArrayList<UserInfo> users){
        if(null != users && 0 != users.size()) {
            sayHiList = YSDaoMaster.getInstance().queryLastSayHi();

            long curTime = (new Date()).getTime();
            for(UserInfo u : users){
                for(SayHiInfo s : sayHiList){
                    if (u.getUserId().longValue() == s.getUserId() && (curTime - s.getLastSayhiTime()) < 24L * 3600L * 1000L){
                        u.setCanSayHi(false);
                    }
                }
            }
        }
    }
}
