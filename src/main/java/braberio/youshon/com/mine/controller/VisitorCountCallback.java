/*
 * Receives the visitor total requested by VisitorNotVipController.loadVisitorCount(). On a
 * successful reply it writes the body's count into visitorCountTv as text; any other reply leaves
 * the label as it was.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VisitorCountRsp;

class VisitorCountCallback extends ParsedCallback<VisitorCountRsp> {
    final VisitorNotVipController owner;

    VisitorCountCallback( VisitorNotVipController owner, JsonParser parser ) {
        super( parser );
        this.owner = owner;
    }

    @Override
    public void onSuccess( VisitorCountRsp rsp, int id ) {
        if (rsp.isSucc()) {
            this.owner.activity.visitorCountTv.setText( rsp.getBody().count + "" );
        }
        super.onSuccess( rsp, id );
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        super.onError( call, e, id );
    }
}
