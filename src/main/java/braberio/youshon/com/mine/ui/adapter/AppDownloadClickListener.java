/*
 * Starts the download service for one app entry when its download button is tapped. It passes the
 * file URL, app name and icon URL as intent extras keyed "downurl", "appName" and "appIcon". Each
 * extra is added only when its value is non-empty, so for an empty field the service sees no key
 * at all. The activity comes from the owning FindAppAdapter.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.content.Intent;
import android.view.View;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.framework.upapp.DownloadService;
import braberio.youshon.com.httpclient.entity.AppStoreEntity;

class AppDownloadClickListener implements View.OnClickListener{
    final AppStoreEntity app;
    final FindAppAdapter owner;
    AppDownloadClickListener(FindAppAdapter owner,AppStoreEntity app){
        this.owner=owner;
        this.app=app;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, DownloadService.class);
        if (!StringUtil.isEmpty(app.fileUrl)) {
            intent.putExtra("downurl", app.fileUrl);
        }
        if (!StringUtil.isEmpty(app.name)) {
            intent.putExtra("appName", app.name);
        }
        if (!StringUtil.isEmpty(app.imgUrl)) {
            intent.putExtra("appIcon", app.imgUrl);
        }
        owner.activity.startService(intent);
    }
}
