/*
 * Runs the search-result list of SearchResultActivity. loadUsers builds its query from the session
 * user and the condition loaded from SearchConditionCache. SearchLoadCallback then writes pageNum,
 * hasNext and users back here and calls either initRecyclerView or mergeUsers. Refresh, first load
 * and next page all go through loadUsers with different flags, and each loaded list is copied and
 * saved to the database on a new thread.
 */
package braberio.youshon.com.yue.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.daobase.db.UserInfo;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.framework.uibase.controller.BaseActivityController;
import braberio.youshon.com.framework.view.loading.LoadingManager;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.yue.adapter.SearchResultAdapter;
import braberio.youshon.com.yue.cache.SearchConditionCache;
import braberio.youshon.com.yue.ui.SearchConditionActivity;
import braberio.youshon.com.yue.ui.SearchResultActivity;

public class SearchResultPresenter extends BaseActivityController {

    SearchResultActivity activity;
    ArrayList<UserInfo> users;
    SearchResultAdapter adapter;
    private LinearLayoutManager layoutManager;
    int pageNum = 1;
    /**
     * An int taken from the reply; 0 stops loadNextPage from asking for more.
     */
    int hasNext = 0;
    /**
     * Reloaded from the cache on each buildQueryParams call, so a condition saved on another
     * screen applies to the next request.
     */
    private SearchContionEntity condition;

    public SearchResultPresenter(SearchResultActivity activity) {
        this.activity = activity;
    }

    public void loadUsers(boolean showLoading, boolean refresh) {
        if (showLoading) {
            LoadingManager.showEmptyLoading(this.activity);
        }
        request(new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.searchResult),
                2, buildQueryParams()), new SearchLoadCallback(this, new FastJsonParser(), showLoading, refresh));
    }

    public HashMap<String, String> buildQueryParams() {
        HashMap<String, String> condition = new HashMap<>();
        condition.put("a95", "" + pageNum);
        // getUserInfo is used without a null check, so the session must hold user info before a
        // search.
        if (!StringUtil.isEmpty(UserSession.getInstance().getUserInfo().getNickName())) {
            condition.put("a52", UserSession.getInstance().getUserInfo().getNickName());
        }
        if (UserSession.getInstance().getUserInfo().getSex() != null) {
            condition.put("a69", "" + UserSession.getInstance().getUserInfo().getSex());
        }
        this.condition = SearchConditionCache.load();
        // Without a cached condition only page, nickname and sex are sent; location and a177 are
        // left out as well.
        if (this.condition != null) {
            if (!StringUtil.isEmpty(this.condition.age)) {
                condition.put("a1", this.condition.age);//年龄
            }
            if (!StringUtil.isEmpty(this.condition.height)) {
                condition.put("a33", this.condition.height);//身高
            }
            // Numeric criteria treat 0 as unset and string criteria treat empty as unset, so unset
            // criteria never reach the query.
            if (this.condition.marriageStatus != 0) {
                condition.put("a46", "" + this.condition.marriageStatus);//婚姻状态
            }
            if (this.condition.educationLevel != 0) {
                condition.put("a19", "" + this.condition.educationLevel);//学历
            }
            if (this.condition.city != 0) {
                condition.put("a9", "" + this.condition.city);//城市
            }
            if (this.condition.province != 0) {
                condition.put("a67", "" + this.condition.province);//省份
            }
            if (!StringUtil.isEmpty(this.condition.wage)) {
                condition.put("a85", this.condition.wage);//收入
            }
            if (this.condition.hasCar != 0) {
                condition.put("a29", "" + this.condition.hasCar);//是否购车
            }
            if (this.condition.hasRoom != 0) {
                condition.put("a32", "" + this.condition.hasRoom);//是否有房
            }
            if (!StringUtil.isEmpty(UserSession.getInstance().getLongitude())) {
                condition.put("a38", UserSession.getInstance().getLongitude());//经度
            }
            if (!StringUtil.isEmpty(UserSession.getInstance().getLatitude())) {
                condition.put("a40", UserSession.getInstance().getLatitude());//纬度
            }
            if (this.condition.profession != 0) {
                condition.put("a62", "" + this.condition.profession);//职业
            }
            if (this.condition.datingPurpose != 0) {
                condition.put("a194", "" + this.condition.datingPurpose);//约会目的
            }
            if (this.condition.indulged != 0) {
                condition.put("a195", "" + this.condition.indulged);
            }
            if (this.condition.meetPlace != 0) {
                condition.put("a196", "" + this.condition.meetPlace);//会面地点
            }
            if (this.condition.lovePlace != 0) {
                condition.put("a197", "" + this.condition.lovePlace);//约会地点
            }
            // Sends "1" when the session's located city id equals the condition's city, otherwise
            // "2"; with a located id of 110 and a condition city of 0 it sends "2".
            if (UserSession.getInstance().getLocatedCityId() == this.condition.city) {
                condition.put("a177", "1");
            } else {
                condition.put("a177", "2");
            }
        }
        return condition;
    }

    public void initRecyclerView() {
        // Each call creates a new layout manager and adapter over the current users list.
        this.layoutManager = new LinearLayoutManager(this.activity);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.activity.resultList.setLayoutManager(this.layoutManager);
        this.activity.resultList.setHasFixedSize(true);
        this.adapter = new SearchResultAdapter(this.activity, this.users);
        this.activity.resultList.setAdapter(this.adapter);
    }

    public void initRefresh() {
        this.activity.swipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
    }

    /**
     * pageNum is raised only while the request is built. The response then overwrites it with the
     * page number the server returns.
     */
    public void loadNextPage() {
        // With pageNum 3 and hasNext 1, the request asks for page 4 and pageNum goes back to 3
        // until the reply sets it.
        if (this.hasNext != 0) {
            this.pageNum++;
            loadUsers(false, false);
            this.pageNum--;
            return;
        }
        // With hasNext 0 only the toast is shown and no request is sent.
        ToastUtil.show(this.activity, "没有更多数据");
    }

    public void openSearchCondition() {
        this.activity.startActivity(new Intent(this.activity, SearchConditionActivity.class));
    }

    /**
     * Appends each incoming user whose id is not already in users. Ids are compared with equals,
     * and two null ids count as equal. Added users are scanned too, so a repeat inside the
     * incoming list is also added once. Each check walks the whole list: merging n users into m
     * costs about n times m comparisons.
     */
    final void mergeUsers(ArrayList<UserInfo> them) {
        if (them != null && them.size() != 0) {
            for (UserInfo other : them) {
                boolean exists = false;
                // users must be non-null here; SearchLoadCallback merges only after users is set.
                Iterator<UserInfo> iterator = this.users.iterator();
                while (iterator.hasNext()) {
                    Long existingId = iterator.next().getUserId();
                    if (existingId == null ? other.getUserId() == null : existingId.equals(other.getUserId())) {
                        exists = true;
                    }
                }
                if (!exists) {
                    this.users.add(other);
                }
            }
        }
    }

    final void saveUsersInBackground(ArrayList<UserInfo> users) {
        if (users != null && users.size() != 0) {
            // The shallow clone lets the save thread iterate a list that later merges do not
            // change.
            ArrayList<UserInfo> copy = (ArrayList) users.clone();
            try {
                new Thread(new SearchSaveTask(this, copy)).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
