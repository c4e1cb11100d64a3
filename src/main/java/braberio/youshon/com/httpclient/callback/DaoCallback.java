/*
 * Turns an HTTP response into an entity of the subclass's type argument and, for other-user-info
 * replies, also saves that user in the local database. parseResponse decodes the body with
 * ResponseDecoder, rewrites KeyAliasMap aliases back to field names, then parses with the injected
 * JsonParser. onSuccess shows a toast on the top activity for business errors, and onError does
 * nothing, so failures stay silent unless a subclass overrides it.
 */
package braberio.youshon.com.httpclient.callback;

import android.os.SystemClock;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.ResponseDecoder;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.activitystack.ActivityStack;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;
import braberio.youshon.com.httpclient.responseentity.GetOtherUserInfoRsp;

public abstract class DaoCallback<T> extends ResponseCallback<T> {

    /**
     * Turns the rewritten JSON text into the entity; set by the constructor and never checked for
     * null.
     */
    JsonParser jsonParser;

    public DaoCallback(JsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    @Override
    public T parseResponse(Response response, int id) throws Exception {
        String content = response.body().string();
        // For a String type argument obj stays as this raw body text, neither decoded nor
        // rewritten.
        Object obj = content;
        String fastJsonData = ResponseDecoder.decode(content);
        // T is read from the direct generic superclass, so the instance must come from a subclass
        // (often anonymous) declared as DaoCallback<SomeClass>; otherwise this cast throws.
        Class<T> entityClass = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        if (entityClass != String.class) {
            try {
                // currentThreadTimeMillis counts this thread's CPU time, so the logged figure is
                // not wall-clock time.
                long s_time = SystemClock.currentThreadTimeMillis();
                for (String key : KeyAliasMap.keyAliases.keySet()) {
                    // Each alias is matched together with its quotes, so "b1" never matches inside
                    // "b10"; e.g. {"b80":7} becomes {"userId":7}. Quoted string values equal to an
                    // alias are rewritten too.
                    fastJsonData = fastJsonData.replace("\"" + KeyAliasMap.keyAliases.get(key) + "\"", "\"" + key + "\"");
                }
                Logger.debug("KeyValueTimes", SystemClock.currentThreadTimeMillis() - s_time + "ms");
            } catch (Exception e) {
                e.printStackTrace();
            }
            obj = jsonParser.parse(fastJsonData, entityClass);

            if (entityClass == GetOtherUserInfoRsp.class) {
                GetOtherUserInfoRsp obj1 = (GetOtherUserInfoRsp) obj;
                if (obj1.body != null) {
                    // Stores the received user first, so the recent-chat record queried next for
                    // the same user id reflects it before it is posted on the default EventBus.
                    YSDaoMaster.getInstance().insertOrReplace(obj1.body);
                    org.greenrobot.eventbus.EventBus.getDefault().post(YSDaoMaster.getInstance().queryRecentChatByUserId(obj1.body.getUserId()));
                }
            }

        }
        return (T) obj;
    }

    @Override
    public void onSuccess(T response, int id) {
        try {
            // A response that is not a BaseRsp throws ClassCastException here, which the empty
            // catch absorbs, so no toast appears.
            BaseRsp rsp = (BaseRsp) response;
            if (rsp.isBusinessError() && rsp.getMsg() != null && !rsp.getMsg().contains("用户未登录")) {
                ToastUtil.show(ActivityStack.getInstance().getTopActivity(),rsp.getMsg());
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }
}
