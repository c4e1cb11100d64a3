package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.UserInfoRsp;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.utils.ToastUtil;

class SuggestCallback extends ParsedCallback<UserInfoRsp> {
    final SuggestController owner;

    SuggestCallback( SuggestController owner, JsonParser parser ) {
        super( parser );
        this.owner = owner;
    }

    /**
     * Code 200 shows the success toast and finishes the activity before super runs; for any other
     * code the form stays open and super shows the server's message (unless it is "not logged in").
     */
    @Override
    public void onSuccess( UserInfoRsp rsp, int id ) {
        if (rsp.getCode() == 200) {
            ToastUtil.show( this.owner.activity, this.owner.activity.getString( string.submit_success ) );
            this.owner.activity.finish();
        }
        super.onSuccess( rsp, id );
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        super.onError( call, e, id );
    }
}
