/*
 * Persists the last search condition as a fastjson string in SharedPrefs under the key
 * "condition", and parses it back on load.
 */
package braberio.youshon.com.yue.cache;

import com.alibaba.fastjson.JSON;

import braberio.youshon.com.httpclient.entity.SearchContionEntity;
import braberio.youshon.com.util.prefs.SharedPrefs;

public class SearchConditionCache {

    public static void save(SearchContionEntity searchCondition) {
        String jsonString = JSON.toJSONString(searchCondition);
        SharedPrefs.putString("condition", jsonString);
    }

    /**
     * SearchConditionPresenter treats a null result as no condition saved yet.
     */
    public static SearchContionEntity load(){

        String jsonString = SharedPrefs.getString("condition");

        return JSON.parseObject(jsonString, SearchContionEntity.class);

    }
}
