/*
 * Drives a screen that lists users in pages, choosing one of two server queries from an intent
 * extra. initialize sends the first page request. Each page reply goes to a callback that writes
 * pageNum, hasNextPage, userList and adapter back onto this presenter, and loadNextPage then asks
 * for the page after pageNum. Replies that contain users are also handed to a background task.
 */
package braberio.youshon.com.mine.controller;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.uibase.controller.BaseController;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.ui.activity.PersonDateActivity;
import braberio.youshon.com.mine.ui.activity.PersonFocusActivity;
import braberio.youshon.com.mine.ui.adapter.FocusUserAdapter;
import braberio.youshon.com.utils.ToastUtil;

public class FocusListPresenter extends BaseController implements View.OnClickListener {
    PersonFocusActivity activity;
    List<UserInfo> userList;
    FocusUserAdapter adapter;
    /**
     * Set from the FOCUS_PAGER_DATA extra. It stays 0 when the activity has no intent, which makes
     * loadNextPage use requestFocusPage.
     */
    private int pagerType;

    private LinearLayoutManager layoutManager;
    /**
     * Last page number reported by a reply; it is 1 before any reply arrives.
     */
    int pageNum =1;
    /**
     * Nonzero means the server reported another page. It is 0 until a reply sets it, so
     * loadNextPage refuses to load before the first reply.
     */
    int hasNextPage;

    public FocusListPresenter(PersonFocusActivity focusActivity) {
        this.activity = focusActivity;
    }

    public void initialize() {
        // Extra value 1, which is also the default when the extra is absent, loads recent visitors
        // through UserListCallback. Any other value loads payAttentionQuery pages through
        // FocusListCallback. The loading dialog is shown after the request is queued, and
        // FocusListCallback dismisses it.
        if (activity.getIntent() != null) {
            pagerType = activity.getIntent().getIntExtra("FOCUS_PAGER_DATA", 1);
            if (pagerType ==1) {
                // 近期访客
                requestFocusListPage(1);
            } else {
                requestFocusPage(1);
            }
            LoadingManager.showLoading(activity);
        }

        activity.defaultButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.id.focus_default_tv) {
            PersonDateActivity.launch(activity);
        }
    }

    public void requestFocusPage(int pageIndex) {
        HashMap param = new HashMap();
        param.put("a78","2");
        param.put("a95", ""+pageIndex);

        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.payAttentionQuery),
                2, param);
        request(request, new FocusListCallback(this, new FastJsonParser()));
    }

    public void requestFocusListPage(int pageIndex) {
        HashMap param = new HashMap();
        param.put("a95", ""+pageIndex);
        ApiRequest request = new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.readMyRecentVisitorsQuery),
                2, param);
        request(request, new UserListCallback(this, new FastJsonParser()));
    }


    public void loadNextPage() {
        if (hasNextPage == 0) {
            ToastUtil.show(activity, activity.getString(MineResources.string.load_more_war));
            return;
        }
        if (pagerType ==1) {
            // With pageNum 3 the next call asks for page 4. pageNum is not advanced here; the
            // reply handler sets it.
            requestFocusListPage(pageNum +1);
        } else {
            requestFocusPage(pageNum +1);
        }
    }

    public void setupRecyclerView(int  focusType) {
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.focusList.setLayoutManager(layoutManager);
        activity.focusList.setHasFixedSize(true);
        // focusType is passed straight to FocusUserAdapter; FocusListCallback always passes 2.
        adapter = new FocusUserAdapter(activity, userList,focusType);
        activity.focusList.setAdapter(adapter);
    }

    /**
     * Runs SaveUsersTask on a new thread, so the reply handler does not wait for it. Null or empty
     * input starts no thread.
     */
    void saveUsersInBackground(final ArrayList<UserInfo> inputRsp) {
        if (inputRsp == null ||inputRsp.size() ==0) {
            return;
        }
        new Thread(new SaveUsersTask(this, inputRsp)).start();
    }
}
