/*
 * Builds and sends HTTP requests through HttpClient and merges shared values into each one: the
 * params given to setExtraParams, the session as p1 and the user id as p2. sendRequest chooses a
 * simple POST, a GET or a form POST from the ApiRequest flags. uploadFile puts every value in the
 * URL query and sends one file. Every request carries the same no-cache headers. A Handler repeats
 * a keep-alive POST while a session is set; restoreSession starts it, and an empty session ends
 * it.
 */
package braberio.youshon.com.framework.session;

import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MediaType;

import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.HttpClient;
import braberio.youshon.com.httpclient.builder.GetRequest;
import braberio.youshon.com.httpclient.builder.PostRequest;
import braberio.youshon.com.httpclient.builder.UploadRequest;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.callback.ResponseCallback;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.httpclient.request.FileRequest;
import braberio.youshon.com.util.prefs.SharedPrefs;

public class SessionManager {
  private static SessionManager instance = new SessionManager();
  /**
   * The map is stored by reference, so later changes by the caller show up in later requests.
   * Simple POSTs never include it.
   */
  private HashMap<String,String> extraParams;
  /**
   * Package-private so KeepAliveTask can read it. It is null until set and "" after clearSession,
   * and both count as empty.
   */
  String session;
  /**
   * The no-argument Handler binds to the Looper of the thread that first loads this class, so that
   * thread needs one.
   */
  private Handler handler = new Handler();
  private String userId;
  /**
   * A single task instance lets removeCallbacks in restoreSession find the pending run.
   */
  private Runnable keepAliveTask = new KeepAliveTask(this);

  public static SessionManager getInstance() {
    return instance;
  }

  /**
   * Filled once by the constructor, and the same map is passed to every request.
   */
  private HashMap<String,String> headers;
  private SessionManager(){
    initHeaders();
  }

  public void uploadFile(String requestTag, FileRequest request, ResponseCallback callback){
    // The request is checked before any change. Anything without a URL, or with a method other
    // than 2, throws.
    if(request == null || TextUtils.isEmpty(request.url) || request.method != 2){
      throw new RuntimeException("http params`url not null!, post only");
    }
    UploadRequest req = HttpClient.upload();
    if(extraParams != null && extraParams.size() > 0){
      for (String key: extraParams.keySet()) {
        String value = extraParams.get(key);
        if (!TextUtils.isEmpty(value)) {
          // request.url is changed in place, so sending the same FileRequest twice appends every
          // parameter again.
          if(!request.url.contains("?")){
            request.url+="?";
          }
          request.url+=key+"="+encodeValue(value)+"&";
        }
      }
    }
    if(!TextUtils.isEmpty(session)){
      if(!request.url.contains("?")){
        request.url+="?";
      }
      request.url+="p1"+"="+session+"&";
    }

    if(request.params != null && !request.params.containsKey("p2") && !TextUtils.isEmpty(userId)){
      if(!request.url.contains("?")){
        request.url+="?";
      }
      request.url+="p2"+"="+userId+"&";
    }

    if(request.params != null && request.params.size() > 0){
      for (String key: request.params.keySet()) {
        String value = request.params.get(key);
        if (!TextUtils.isEmpty(value)) {
          if(!request.url.contains("?")){
            request.url+="?";
          }
          request.url+=key+"="+encodeValue(value)+"&";
        }
      }
    }
    if(request.url.lastIndexOf("&") == request.url.length()-1){
      request.url=request.url.substring(0,request.url.length()-1);
    }
    req.setHeaders(headers);
    // The file is read from request.filePath and sent under the field name a102.
    req.setFile(new File(request.filePath), MediaType.parse("multipart/form-data; boundary=m8XxhlboFUsiiJIA8FNzJYrTuTAmgQ"),"a102");
    req.setTag(requestTag).setUrl(request.url).build().execute(callback);
  }

  public void sendRequest(String requestTag, ApiRequest request, ResponseCallback callback) {
    if (request == null || TextUtils.isEmpty(request.url)) {
      throw new RuntimeException("http parms`url not null!");
    }

    // A simple POST sends only the request's own non-empty params. It adds no extras, no session
    // and no user id, and method is ignored.
    if(request.simplePost){
      PostRequest req = HttpClient.post();

      if(request.params!=null&&request.params.size()>0){
        for (String key: request.params.keySet()) {
          String value=request.params.get(key);
          if(!TextUtils.isEmpty(value)){
            req.addParam(key,value);
          }
        }
      }
      req.setHeaders(headers);
      req.setTag(requestTag).setUrl(request.url).build().execute(callback);
      return;
    }

    if(request.method == 1){
      GetRequest req=HttpClient.get();
      // The GET adds request params first, then extras, then p1 and p2. Keys are visited in
      // HashMap order, not insertion order.
      if(request.params!=null&&request.params.size()>0){
        for (String key: request.params.keySet()) {
          String value=request.params.get(key);
          if(!TextUtils.isEmpty(value)){
            req.addQueryParam(key,value);
          }
        }
      }
      if(extraParams != null && extraParams.size() > 0){
        for (String key: extraParams.keySet()) {
          String value = extraParams.get(key);
          if (!TextUtils.isEmpty(value)) {
            req.addQueryParam(key,value);
          }
        }
      }

      if(!TextUtils.isEmpty(session)){
        req.addQueryParam("p1",session);
      }

      // p2 is added only when the caller passed a params map without its own p2 key. A null params
      // map means no p2 at all.
      if(request.params != null && !request.params.containsKey("p2") && !TextUtils.isEmpty(userId)){
        req.addQueryParam("p2",userId);
      }

      req.setHeaders(headers);
      req.setTag(requestTag).setUrl(request.url).build().execute(callback);
      return;

    }else if(request.method == 2){

      PostRequest req= HttpClient.post();
      // The form POST adds extras first, then p1 and p2, and the request's own params last.
      if(extraParams != null && extraParams.size() > 0){
        for (String key: extraParams.keySet()) {
          String value = extraParams.get(key);
          if (!TextUtils.isEmpty(value)) {
            req.addParam(key,value);
          }
        }
      }

      //p1赋值
      if(!TextUtils.isEmpty(session)){
        req.addParam("p1",session);
      }
      //p2赋值
      if(request.params != null && !request.params.containsKey("p2") && !TextUtils.isEmpty(userId)){
        req.addParam("p2",userId);
      }

      if(request.params!=null&&request.params.size()>0){
        for (String key: request.params.keySet()) {
          String value=request.params.get(key);
          if(!TextUtils.isEmpty(value)){
            req.addParam(key,value);
          }
        }
      }

      req.setHeaders(headers);
      req.setTag(requestTag).setUrl(request.url).build().execute(callback);
      return;
    }

  }

public void setExtraParams(HashMap<String,String> extraParams){
    this.extraParams=extraParams;
}

  /**
   * For example, "a b&c" becomes "a+b%26c". UTF-8 is always available in Java, so the catch is not
   * reached in practice.
   */
  private static String encodeValue(String value){
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  private void initHeaders(){
    if(headers==null){
      headers= new HashMap<>();
    }
    headers.put("Pragma","No-cache");
    headers.put("Cache-Control","no-cache");
  }

  /**
   * The value is stored in SharedPrefs under "user_session_" plus UserSession's current user id,
   * so that id must be set first for the right key.
   */
  public void setSession(String newSession){
  session = newSession;
  SharedPrefs.putString("user_session_" + UserSession.getInstance().getUserId(), newSession);
  }

  public String getSession(){
    return session;
  }

  /**
   * The next run is scheduled 3300 * 1000 ms later, right after sending and whatever the reply.
   * KeepAliveTask calls back here, so the loop lasts as long as the session stays non-empty.
   */
  final void keepSessionAlive() {
    ApiRequest req =
    new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.sessionKeep),2);

    sendRequest("sessionKeep", req,new KeepAliveCallback(this, new FastJsonParser()));
    handler.postDelayed(keepAliveTask, 3300 * 1000);
  }

  /**
   * The first keep-alive runs 3300 s after this call, not at once.
   */
  public void restoreSession(String session) {
    setSession(session);
    // A pending keep-alive is replaced, so one chain runs however often a user logs in.
    handler.removeCallbacks(keepAliveTask);
    handler.postDelayed(keepAliveTask, 3300 * 1000);
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Both values are emptied rather than set to null. The pending keep-alive still runs once, sees
   * the empty session and stops rescheduling. The SharedPrefs copy is left in place.
   */
  public void clearSession() {
    userId = "";
    session = "";
  }
}
