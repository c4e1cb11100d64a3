/*
 * Every entry point ends in one of two sendRequest overloads: ApiRequest goes to
 * SessionManager.sendRequest and FileRequest to uploadFile. The tag is getClass().getName(), so it
 * names the concrete subclass, not BaseController. The overload is chosen from the argument's
 * declared type when the call is compiled.
 */
package braberio.youshon.com.framework.uibase.controller;

import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.httpclient.callback.ResponseCallback;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.request.FileRequest;

/**
 * Base of the controllers and presenters: sends their requests through the SessionManager, tagged
 * with the class name. The subclasses call it under four names.
 */
public class BaseController {

    public void sendRequest(ApiRequest request, ResponseCallback callback) {
        SessionManager.getInstance().sendRequest(getClass().getName(), request, callback);
    }

    public void sendRequest(FileRequest request, ResponseCallback callback) {
        SessionManager.getInstance().uploadFile(getClass().getName(), request, callback);
    }

    public void connectRequest(ApiRequest request, ResponseCallback callback) {
        sendRequest(request, callback);
    }

    public void connectRequest(FileRequest request, ResponseCallback callback) {
        sendRequest(request, callback);
    }

    /**
     * request has only an ApiRequest form, while connectRequest and execute take both kinds.
     */
    public void request(ApiRequest request, ResponseCallback callback) {
        sendRequest(request, callback);
    }

    public void execute(ApiRequest request, ResponseCallback callback) {
        sendRequest(request, callback);
    }

    public void execute(FileRequest request, ResponseCallback callback) {
        sendRequest(request, callback);
    }
}
