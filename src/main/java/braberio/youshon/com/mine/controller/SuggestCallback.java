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
     * The response content is not checked. Reaching onSuccess shows the success toast and finishes
     * the activity before super runs.
     */
    @Override
    public void onSuccess( UserInfoRsp rsp, int id ) {
        ToastUtil.show( this.owner.activity, this.owner.activity.getString( string.submit_success ) );
        this.owner.activity.finish();
        super.onSuccess( rsp, id );
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        super.onError( call, e, id );
    }
}
