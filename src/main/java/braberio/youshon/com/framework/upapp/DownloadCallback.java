/*
 * Receives the events of one APK download and turns them into status-bar updates on the
 * DownloadService that created it. Progress, failure and success all post to notification id 0
 * through the service's shared notificationBuilder and notificationManager, so each update
 * replaces the last one. On success the file is stored in service.apkFile and made world-readable
 * with chmod. It is then set as the notification's tap-to-install target, and the package
 * installer is started directly.
 */
package braberio.youshon.com.framework.upapp;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Call;

import braberio.youshon.com.util.Logger;
import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.uibase.application.YouShonApplication;
import braberio.youshon.com.httpclient.callback.FileDownloadCallback;

class DownloadCallback extends FileDownloadCallback {

	/**
	 * Owning service whose notification builder, manager and apkFile field this callback reads and
	 * writes; onHandleIntent sets up the builder and manager before the download is started.
	 */
	final DownloadService service;

	DownloadCallback(DownloadService downloadService, String fileStoreFolder, String fileName) {
		super(fileStoreFolder, fileName);
		service = downloadService;
	}

	@Override
	public void onBefore(Request request, int id) {

	}

	@Override
	public void onProgress(float progress, long total, int id) {
		// Treats progress as a fraction of the whole, so 0.457 becomes 45 percent; the int cast
		// truncates rather than rounds.
		service.updateProgress((int) (100 * progress));
		Logger.debug("DownloadService", "inProgress :" + (int) (100 * progress));
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		Logger.debug("DownloadService", "onError :" + e.getMessage());
		// setProgress(0, 0, false) removes the progress bar, so only the exception text is shown.
		service.notificationBuilder.setContentText(e.toString())
				.setProgress(0, 0, false);
		Notification notification = service.notificationBuilder.build();
		// Assigning rather than OR-ing leaves auto-cancel as the only flag on the built
		// notification.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		service.notificationManager.notify(0, notification);
	}

	@Override
	public void onSuccess(File response, int id) {
		Logger.debug("DownloadService", "onResponse :" + response.getAbsolutePath());
		service.apkFile = response;
		try {
			service.notificationBuilder.setContentText(service.getString(AppResources.String.download_success))
					.setProgress(0, 0, false);
			Intent promptInstall = new Intent(Intent.ACTION_VIEW);
			String mode = "644";
			String file = service.apkFile.toString();
			// Make the downloaded APK readable by the package installer
			ProcessBuilder builder = new ProcessBuilder("chmod", mode, file);
			// If the process cannot start, the IOException skips the notification and the
			// installer launch below, and the failure is only printed.
			Process process = builder.start();
			try {
				process.waitFor();
			} catch (InterruptedException ie) {
				// Restores the interrupt flag instead of swallowing it; the install steps below
				// still run.
				Thread.currentThread().interrupt();
			} finally {
				process.destroy();
			}
			promptInstall.setDataAndType(Uri.fromFile(service.apkFile),
					"application/vnd.android.package-archive");

			PendingIntent resultPendingIntent = PendingIntent.getActivity(YouShonApplication.getInstance(), 0, promptInstall,
					PendingIntent.FLAG_UPDATE_CURRENT);
			service.notificationBuilder.setContentIntent(resultPendingIntent);
			Notification notification = service.notificationBuilder.build();
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			service.notificationManager.notify(0, notification);

			Uri url = Uri.fromFile(service.apkFile);
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(url, "application/vnd.android.package-archive");
			// NEW_TASK is needed because a Service, not an Activity, starts the installer.
			install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(install);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
