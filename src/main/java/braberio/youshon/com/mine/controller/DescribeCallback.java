/*
 * Receives the reply to AlterDescribeController.submit() and keeps the submitted text. On a
 * successful save it writes that text into the controller's userInfo and into UserSession, then
 * closes the screen. An unsuccessful reply leaves the data and the screen as they are.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.AlterConditionRsp;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.utils.ToastUtil;

class DescribeCallback extends ParsedCallback<AlterConditionRsp> {
    final AlterDescribeController owner;
    final String describe;

    DescribeCallback( AlterDescribeController owner, JsonParser parser, String describe ) {
        super( parser );
        this.owner = owner;
        this.describe = describe;
    }

    @Override
    public void onSuccess( AlterConditionRsp rsp, int id ) {
        if (rsp.isSucc()) {
            ToastUtil.show( this.owner.activity, this.owner.activity.getString( string.describe_war ) );
            this.owner.userInfo.setDescribe( this.describe );
            // Puts the changed object back so the session holds the new description.
            UserSession.getInstance().setUserInfo( this.owner.userInfo );
            this.owner.activity.finish();
        }
        // Runs for both outcomes; on success it comes after finish() has been called.
        super.onSuccess( rsp, id );
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        super.onError( call, e, id );
    }
}
