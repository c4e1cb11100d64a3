/*
 * Parses the raw response body straight into the subclass's type argument with the injected
 * JsonParser, skipping ResponseDecoder and alias rewriting, so the JSON must already carry the
 * entity's field names. onSuccess toasts business errors on the top activity except messages
 * containing the not-logged-in text, and onError ignores failures.
 */
package braberio.youshon.com.httpclient.callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.activitystack.ActivityStack;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

public abstract class ObjectCallback<T> extends ResponseCallback<T> {


    JsonParser jsonParser;

    public ObjectCallback(JsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    @Override
    public T parseResponse(Response response, int id) throws Exception {
        String content = response.body().string();


        // T comes from the direct generic superclass, so a subclass must be declared as
        // ObjectCallback<X>; a String type returns the body unparsed.
        Class<T> entityClass = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        if (entityClass==String.class) return (T) content;

        return jsonParser.parse(content, entityClass);


    }

    @Override
    public void onSuccess(T response, int id) {
        try {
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
