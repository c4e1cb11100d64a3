/*
 * Receives the answer to PersonPresenter.fetchUserInfo. When it carries user info, it stores that
 * info in both the presenter's userInfo field and UserSession, so the next getUserInfo call finds
 * it in the session instead of querying again.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoQueryRsp;

class UserInfoQueryCallback extends ParsedCallback<UserInfoQueryRsp> {
    final PersonPresenter presenter;

    UserInfoQueryCallback(PersonPresenter presenter, JsonParser parser) {
        super(parser);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserInfoQueryRsp response, int id) {

        if (response != null && response.isSucc()) {

            // A successful response without a body or nested user info leaves both copies
            // unchanged.
            if (response.getBody() != null && response.getBody().getUserInfo() != null) {
                presenter.userInfo = response.getBody().getUserInfo();
                UserSession.getInstance().setUserInfo(presenter.userInfo);
            }
        }

        super.onSuccess(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
