/*
 * Runs one app-update download per received intent on the IntentService worker thread.
 * onHandleIntent builds a fresh notification, with its title from the appName extra and its large
 * icon from the appIcon URL or the launcher icon. It then hands the downurl extra to HttpClient
 * together with a DownloadCallback. The callback drives updateProgress and finally fills apkFile,
 * sharing the notificationBuilder and notificationManager fields with this class.
 */
package braberio.youshon.com.framework.upapp;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.util.UUID;

import braberio.youshon.com.util.DisplayUtil;
import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.httpclient.HttpClient;

public class DownloadService extends IntentService {

	/**
	 * Package-visible so DownloadCallback can post to the same notification; this field and the
	 * builder below are replaced on every new intent.
	 */
	NotificationManager notificationManager;

	NotificationCompat.Builder notificationBuilder;

	public DownloadService() {
		super("DownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationBuilder = new NotificationCompat.Builder(this);
		String appName = intent.getStringExtra("appName");
		String appIcon = intent.getStringExtra("appIcon");
		// UpdateDialog sends no appIcon extra, so downloads it starts take this launcher-icon
		// branch.
		if (StringUtil.isNullOrEmpty(appIcon)) {
			Bitmap appLogo = BitmapFactory.decodeResource(this.getResources(), AppResources.Mipmap.ic_launcher);
			notificationBuilder.setLargeIcon(appLogo);
			notificationBuilder.setSmallIcon(AppResources.Mipmap.notification_icon);
		} else {
			notificationBuilder.setLargeIcon(loadIcon(appIcon));
			notificationBuilder.setSmallIcon(AppResources.Mipmap.notification_icon);
		}
		notificationBuilder.setContentTitle(appName).setAutoCancel(true);
		String downloadUrl = intent.getStringExtra("downurl");
		// A random UUID file name keeps each download from overwriting an earlier one in the cache
		// directory.
		startDownload(downloadUrl, StorageUtils.getCacheDirectory(this).getAbsolutePath(), UUID.randomUUID().toString() + ".apk");
	}

	private Bitmap loadIcon(String appIcon) {
		// Blocks until the image is loaded, requested at 25dp on each side converted to pixels.
		return ImageLoader.getInstance().loadImageSync(appIcon, new ImageSize(DisplayUtil.dipToPx(getBaseContext(), 25.0F), DisplayUtil.dipToPx(getBaseContext(), 25.0F)));
	}

	private void startDownload(String downloadUrl, String fileStoreFolder, String fileName) {
		HttpClient.get().setUrl(downloadUrl).build()
				.execute(new DownloadCallback(this, fileStoreFolder, fileName));
	}

	void updateProgress(int progress) {
		// The maximum of 100 matches the percent computed in DownloadCallback.onProgress, so a
		// value of 45 fills 45 percent of the bar.
		notificationBuilder.setContentText(getString(AppResources.String.download_progress, progress))
				.setProgress(100, progress, false);
		Intent resultIntent = new Intent();
		// The content intent wraps an empty Intent, so during the download the notification has no
		// target to open.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		notificationBuilder.setContentIntent(resultPendingIntent);
		notificationManager.notify(0, notificationBuilder.build());
	}

	/**
	 * Set by DownloadCallback.onSuccess to the downloaded file and null until then.
	 */
	File apkFile;
}
