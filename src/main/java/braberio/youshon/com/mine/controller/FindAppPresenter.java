/*
 * Pages through the app list. loadPage sends a page number to the findApp service, and
 * AppStoreCallback writes currentPage, totalPages, apps and adapter back into this presenter.
 * These fields are package-visible because the callback updates them directly, and the callback
 * runs initRecycler once the first non-empty page arrives.
 */
package braberio.youshon.com.mine.controller;

import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import braberio.youshon.com.framework.uibase.presenter.BasePresenter;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.entity.AppStoreEntity;
import braberio.youshon.com.mine.ui.activity.FindAppActivity;
import braberio.youshon.com.mine.ui.adapter.FindAppAdapter;

public class FindAppPresenter extends BasePresenter {

    int currentPage = 1;

    /**
     * Stays 0 until a response sets it, so loadNextPage sends nothing before the first page has
     * been answered.
     */
    int totalPages;

    private FindAppActivity activity;
    private LinearLayoutManager layoutManager;

    ArrayList<AppStoreEntity> apps;
    FindAppAdapter adapter;

    public FindAppPresenter(FindAppActivity activity) {
        this.activity = activity;
    }


    /**
     * 加载某一页
     */
    public void loadPage(int page) {
        Map<String, String> paramsMap = new HashMap<>();
        // The page number is sent as a decimal string; for example, page 3 becomes "3".
        paramsMap.put("a95", "" + page);

        execute(new ApiRequest(ConfigManager.getInstance()
                .getServiceUrl(ServiceNames.findApp), 2, paramsMap),
                new AppStoreCallback(this, new FastJsonParser()));
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        if (totalPages!=0){
            loadPage(currentPage + 1);
        }
    }

    /**
     * 设置列表
     */
    public void initRecycler(){
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity.appList.setLayoutManager(layoutManager);
        activity.appList.setHasFixedSize(true);
        adapter = new FindAppAdapter(activity,apps);
        activity.appList.setAdapter(adapter);
    }
}
