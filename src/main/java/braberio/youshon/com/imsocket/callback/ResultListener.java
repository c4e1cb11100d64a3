/*
 * Callback with a success signal and an error that carries an int code and text.
 */
package braberio.youshon.com.imsocket.callback;

/**
 * 登录结果回调
 */
public interface ResultListener {

    void onSuccess();

    void onError(int code, String error);
}
