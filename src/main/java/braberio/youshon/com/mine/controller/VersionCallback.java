/*
 * Handles the app-version reply for SettingController. A successful reply is cached on the owner
 * and sets the update label. With no version entity, or with a versionCode no higher than the
 * installed one, the label shows the installed version name; with a higher code it shows the
 * server's version name. The update prompt appears only when showUpdate was true and an entity is
 * present.
 */
package braberio.youshon.com.mine.controller;

import okhttp3.Call;
import braberio.youshon.com.framework.upapp.UpdateChecker;
import braberio.youshon.com.httpclient.callback.JsonParser;
import braberio.youshon.com.httpclient.callback.ParsedCallback;
import braberio.youshon.com.httpclient.responseentity.VersionRsp;
import braberio.youshon.com.mine.MineResources.string;
import braberio.youshon.com.util.AppUtil;

class VersionCallback extends ParsedCallback<VersionRsp> {
    final SettingController owner;
    final boolean showUpdate;

    VersionCallback( SettingController owner, JsonParser parser, boolean showUpdate ) {
        super( parser );
        this.owner = owner;
        this.showUpdate = showUpdate;
    }

    @Override
    public void onSuccess( VersionRsp rsp, int id ) {
        // Unlike the other callbacks here, super.onSuccess runs first, before any label is set.
        super.onSuccess( rsp, id );
        if (rsp.isSucc()) {
            this.owner.versionEntity = rsp.getBody();
            // A successful reply without a body still overwrites the cache with null and returns
            // before any prompt, so the next checkUpdate() asks the server again.
            if (this.owner.versionEntity == null) {
                this.owner.activity.updateAppText.setText( new StringBuilder().append( this.owner.activity.getResources().getString( string.new_version ) ).append( AppUtil.getVersionName( this.owner.activity ) ).toString() );
                return;
            }
            // Compares integer version codes. For example, a server code of 12 against an
            // installed 11 shows find_new_version plus the server's versionName; an equal or lower
            // code shows the installed name.
            if (this.owner.versionEntity.versionCode > AppUtil.getVersionCode( this.owner.activity )) {
                this.owner.activity.updateAppText.setText( new StringBuilder().append( this.owner.activity.getResources().getString( string.find_new_version ) ).append( this.owner.versionEntity.versionName ).toString() );
            } else {
                this.owner.activity.updateAppText.setText( new StringBuilder().append( this.owner.activity.getResources().getString( string.new_version ) ).append( AppUtil.getVersionName( this.owner.activity ) ).toString() );
            }
            if (this.showUpdate) {
                UpdateChecker.showIfNewer( this.owner.versionEntity, this.owner.activity );
            }
        }
    }

    @Override
    public void onError( Call call, Exception e, int id ) {
        super.onError( call, e, id );
    }
}
