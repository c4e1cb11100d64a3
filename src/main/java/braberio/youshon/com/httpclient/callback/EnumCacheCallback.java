/*
 * Fetches enum tables and stores them in SharedPrefs instead of returning an entity. parseResponse
 * decodes the body, rewrites aliases through KeyAliasMap, then cacheEnumData writes each entry's
 * dataList under its enumCode; for every non-String type the parsed result is null. onSuccess and
 * onError behave as in the other parsing callbacks.
 */
package braberio.youshon.com.httpclient.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.util.Date;

import okhttp3.Response;

import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.ResponseDecoder;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.activitystack.ActivityStack;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

public class EnumCacheCallback<T> extends ResponseCallback<T> {

    @Override
    public T parseResponse(Response response, int id) throws Exception {
        String content = response.body().string();
        String fastJsonData = ResponseDecoder.decode(content);
        // Needs a subclass that fixes T, such as new EnumCacheCallback<X>(){}; a plain new
        // EnumCacheCallback<X>() leaves T as a type variable and this cast throws.
        Class<T> entityClass = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        if (entityClass == String.class) return (T) content;
        try {
            // Wall-clock timing via Date, unlike the thread CPU clock used by the sibling
            // callbacks.
            long s_time = new Date().getTime();
            for (String key : KeyAliasMap.keyAliases.keySet()) {
                fastJsonData = fastJsonData.replace("\"" + KeyAliasMap.keyAliases.get(key) + "\"", "\"" + key + "\"");
            }
            Logger.debug("KeyValueTimes", "entityClass:  " + entityClass.getName() + " time: " + (new Date().getTime() - s_time) + "ms");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 解析并缓存枚举数据
        cacheEnumData(fastJsonData);
        // The data lives only in SharedPrefs after this point; callers receive null.
        return null;

    }

    @Override
    public void onSuccess(T response, int id) {
        try {
            BaseRsp rsp = (BaseRsp) response;
            if (rsp.isBusinessError() && rsp.getMsg() != null && !rsp.getMsg().contains("用户未登录")) {
                ToastUtil.show(ActivityStack.getInstance().getTopActivity(), rsp.getMsg());
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }

    /**
     * Runs after the alias rewrite because it reads enumCode, dataList and enumValue by their full
     * names. Expects {"body":[{"enumCode":...,"dataList":[...]}]}; e.g. an entry with enumCode
     * "sex" saves its dataList JSON under the key "sex", replacing any earlier value. A missing or
     * empty body writes nothing.
     */
    private void cacheEnumData(String content) {
        JSONObject obj = JSON.parseObject(content);
        if (obj != null) {
            JSONArray array = obj.getJSONArray("body");
            if (array != null && array.size() != 0) {
                for (int i = 0; i < array.size(); i++) {
                    obj = array.getJSONObject(i);
                    String enumCode = obj.getString("enumCode");
                    JSONArray array1 = obj.getJSONArray("dataList");

                    if (enumCode.equals("enum_version")) {
                        // The enum_version entry also records its first item's enumValue under
                        // systemparamsvcode; an empty dataList makes getJSONObject(0) throw.
                        SharedPrefs.putString("systemparamsvcode",array1.getJSONObject(0).getString("enumValue"));
                    }

                    SharedPrefs.putString(enumCode,array1.toJSONString());
                }
            }
        }
    }
}
