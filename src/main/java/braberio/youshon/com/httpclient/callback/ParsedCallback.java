/*
 * Decodes a response with ResponseDecoder, turns KeyAliasMap aliases back into field names and
 * parses the result into the subclass's type argument through the injected JsonParser.
 * String-typed callbacks get the raw, undecoded body. onSuccess toasts business errors unless the
 * message contains the literal in its check, and onError logs the call and exception message.
 */
package braberio.youshon.com.httpclient.callback;

import android.os.SystemClock;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.ResponseDecoder;
import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.activitystack.ActivityStack;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

/**
 * 解析callback
 */
public abstract class ParsedCallback<T> extends ResponseCallback<T> {


    JsonParser jsonParser;

    public ParsedCallback(JsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    @Override
    public T parseResponse(Response response, int id) throws Exception {
        String content = response.body().string();
        String fastJsonData = ResponseDecoder.decode(content);
        Class<T> entityClass = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        if (entityClass==String.class) return (T) content;


        try {
            long s_time = SystemClock.currentThreadTimeMillis();
            for (String key : KeyAliasMap.keyAliases.keySet()) {
                // One full pass over the text per map entry; a failure here is only printed, and
                // parsing continues with the partly rewritten text.
                fastJsonData = fastJsonData.replace("\"" + KeyAliasMap.keyAliases.get(key) + "\"", "\"" + key + "\"");
            }
            Logger.debug("KeyValueTimes", SystemClock.currentThreadTimeMillis() - s_time + "ms");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonParser.parse(fastJsonData, entityClass);

    }

    @Override
    public void onSuccess(T response, int id) {
        try {
            // A response that is not a BaseRsp throws ClassCastException, which is caught
            // silently.
            BaseRsp rsp = (BaseRsp) response;
            if (rsp.isBusinessError() && rsp.getMsg() != null && !rsp.getMsg().contains("用户未登陆")) {
                ToastUtil.show(ActivityStack.getInstance().getTopActivity(),rsp.getMsg());
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        String callString = call.toString();
        Logger.error("NETWORK","call: "+callString+" e:: "+e.getMessage());
    }
}
