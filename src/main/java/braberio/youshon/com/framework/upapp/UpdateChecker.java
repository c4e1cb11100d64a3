/*
 * Shows the update dialog only when the server's versionCode is strictly greater than the
 * installed one (for example 12 against 11), and makes the dialog impossible to dismiss by back
 * press or by touching outside it.
 */
package braberio.youshon.com.framework.upapp;

import android.content.Context;

import braberio.youshon.com.util.AppUtil;
import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.httpclient.entity.VersionEntity;

public class UpdateChecker {

	public static void showIfNewer(VersionEntity vo, Context context) {
		int current = AppUtil.getVersionCode(context);
		if (vo.versionCode > current) {
			UpdateDialog dialog = new UpdateDialog(context, AppResources.Style.dialog,vo);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
		}
	}
}
