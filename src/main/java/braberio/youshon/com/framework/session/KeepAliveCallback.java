/*
 * Handles the reply to SessionManager's keep-alive POST as BaseRsp, leaving it to ParsedCallback.
 * The next keep-alive is scheduled whatever this reply says.
 */
package braberio.youshon.com.framework.session;

import okhttp3.Call;

import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.BaseRsp;

class KeepAliveCallback extends ParsedCallback<BaseRsp> {

  final SessionManager manager;

  KeepAliveCallback(SessionManager owner, JsonParser jsonParser) {
    super(jsonParser);
    manager = owner;
  }

  @Override
  public void onSuccess(BaseRsp baseRsp, int id) {
    super.onSuccess(baseRsp, id);
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
  }
}
