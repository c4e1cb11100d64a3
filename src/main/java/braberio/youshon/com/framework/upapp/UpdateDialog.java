/*
 * Full-screen update prompt built from a VersionEntity. onCreate inflates the layout and then
 * picks forced or normal mode from forceUpdate. Each mode registers click listeners and calls
 * bindData to fill the texts. Clicking submit starts DownloadService with the app label and the
 * download URL, while the cancel button also copies the user's login time into the session before
 * closing.
 */
package braberio.youshon.com.framework.upapp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.framework.AppResources;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.entity.VersionEntity;

public class UpdateDialog extends Dialog implements View.OnClickListener {
	private TextView contentView;
	private TextView submitButton;
	private TextView cancelButton;
	private TextView titleView;
	private TextView versionView;
	private ImageView closeButton;
	private Context context;
	/**
	 * May be null; then onCreate chooses no mode and no button gets a listener.
	 */
	private VersionEntity versionEntity;
	private Boolean pending = false;
	
	public UpdateDialog(Context context, int theme,VersionEntity vo) {
		super(context, theme);
		this.context = context;
		this.versionEntity = vo;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Cancel path: when the current user has a login time, it is written back into the session
		// before dismissal.
		if (id == AppResources.Id.clean) {
			if (UserSession.getInstance().getUserInfo() != null &&
					!StringUtil.isNullOrEmpty(UserSession.getInstance().getUserInfo().getLoginTime())) {
				UserSession.getInstance().setLoginTime(UserSession.getInstance()
						.getUserInfo().getLoginTime());
			}
			dismiss();
		} else if (id == AppResources.Id.submit) {
			Intent it = new Intent(context, DownloadService.class);
			// The appName extra becomes the download notification title; no appIcon extra is sent.
			it.putExtra("appName", context.getString(context.getApplicationInfo().labelRes));
			it.putExtra("downurl", versionEntity.downUrl);
			if (context != null) {
				context.startService(it);
			}

			// The dialog closes even in forced mode, and the download continues in the service.
			dismiss();
		} else if (id == AppResources.Id.clean_img) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(AppResources.Layout.dialog_update_app);
		contentView = (TextView) this.findViewById(AppResources.Id.update_content);
		submitButton = (TextView) this.findViewById(AppResources.Id.submit);
		cancelButton = (TextView) this.findViewById(AppResources.Id.clean);
		titleView = (TextView) this.findViewById(AppResources.Id.update_title);
		versionView = (TextView) this.findViewById(AppResources.Id.update_version);
		closeButton = (ImageView) this.findViewById(AppResources.Id.clean_img);
		if (versionEntity != null) {
			// Only the value 1 forces the update; any other value gives the normal dialog.
			if (versionEntity.forceUpdate == 1) {
				showForceUpdate();
			} else {
				showNormalUpdate();
			}
		}
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// A dimAmount of 0, a transparent background and match-parent size leave the layout to
		// draw the whole screen.
		lp.dimAmount = 0f;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setAttributes(lp);
	}

	// Forced update: only the submit button can close the dialog
	public void showForceUpdate(){
		cancelButton.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
		submitButton.setBackgroundResource(AppResources.Drawable.update_dialog_red_bg);
		submitButton.setOnClickListener(this);
		bindData();
	}
	
	public void showNormalUpdate(){
		cancelButton.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		bindData();
	}
	
	public void bindData(){
		// The title field goes to the update_content view and brief goes to the update_title view;
		// an empty field leaves the layout's own text.
		if (versionEntity != null && !StringUtil.isEmpty(versionEntity.title) && contentView != null) {
			contentView.setText(versionEntity.title);
		}

		if (versionEntity != null && !StringUtil.isEmpty(versionEntity.versionName)) {
			// Prefixes V, so a versionName of 2.1 shows as V2.1.
			versionView.setText("V" + versionEntity.versionName);
		}

		if (versionEntity != null && !StringUtil.isEmpty(versionEntity.brief)) {
			titleView.setText(versionEntity.brief);
		}
	}


}
