/*
 * Shows the about screen: a version label, plus back, feedback, update-check, product-presentation
 * and use-agreement rows, each wired to a listener object that receives this activity.
 * checkVersion builds a JSON request with the device type and language and starts it on a new
 * thread, with a VersionCheckHandler bound to this activity. showUpdateDialog builds a
 * confirm/cancel dialog whose two listeners receive both the activity and the dialog. The activity
 * adds itself to the application's shared activityList when created and removes itself when
 * destroyed, so those two calls must stay paired.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.bean.VersionPostBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AboutActivity extends SwipeBackActivity {
	private TextView backButton;
	private RelativeLayout checkUpdateButton;
	private TextView versionText;
	private RelativeLayout feedbackButton;
	private RelativeLayout presentationButton;
	private RelativeLayout useAgreementButton;
	private PlayMusicApplication app;
	VersionPostBean versionPost = new VersionPostBean();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity_layout);
		app = (PlayMusicApplication) this.getApplication();
		// Registered in the application-wide list; onDestroy takes it out again, so a new exit
		// path must not skip onDestroy's removal.
		app.activityList.add(this);

		backButton = (TextView) this.findViewById(R.id.activity_about_back);

		backButton.setOnClickListener(new AboutBackClickListener(this));

		feedbackButton = (RelativeLayout) this
				.findViewById(R.id.about_feedback_btn);

		feedbackButton.setOnClickListener(new OpenFeedbackListener(this));

		versionText = (TextView) this.findViewById(R.id.textView_version);
		// The label is the "version" string resource followed directly by the name VersionUtils
		// reports, with no separator added here.
		versionText.setText(this.getResources().getString(R.string.version)
				+ com.galledex.utils.VersionUtils.getVersionName(this));

		checkUpdateButton = (RelativeLayout) this
				.findViewById(R.id.about_check_update_btn);
		checkUpdateButton.setOnClickListener(new AboutClickListener(this));

		presentationButton = (RelativeLayout) this
				.findViewById(R.id.about_product_presentation_btn);
		presentationButton.setOnClickListener(new AboutProductListener(this));

		View presentationButtonView = this
				.findViewById(R.id.about_product_presentation_btn_view);

		useAgreementButton = (RelativeLayout) this
				.findViewById(R.id.about_use_agreement);
		useAgreementButton
				.setOnClickListener(new AboutUseAgreementClickListener(this));
		View useAgreementButtonView = this
				.findViewById(R.id.about_use_agreement_view);

		Locale lo = Locale.getDefault();// 获得当前语言环境
		// A Chinese locale shows both rows and their divider views; any other language hides the
		// presentation row and its divider but keeps the agreement row visible.
		if (lo.getLanguage().equals("zh")) {
			presentationButton.setVisibility(View.VISIBLE);
			useAgreementButton.setVisibility(View.VISIBLE);
			presentationButtonView.setVisibility(View.VISIBLE);
			useAgreementButtonView.setVisibility(View.VISIBLE);
		} else {
			presentationButton.setVisibility(View.GONE);
			useAgreementButton.setVisibility(View.VISIBLE);
			presentationButtonView.setVisibility(View.GONE);
			useAgreementButtonView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds a two-level payload: the request map holds a single "jsonData" entry whose value is
	 * the JSON of the inner map, for example mobileType "1" and languageType "1" under a Chinese
	 * locale, or languageType "2" otherwise.
	 */
	final void checkVersion() {
		Map<String, String> params = new HashMap<String, String>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobileType", "1");

		Locale lo = Locale.getDefault();// 获得当前语言环境
		if (lo.getLanguage().equals("zh"))
			map.put("languageType", "1");
		else
			map.put("languageType", "2");
		Gson gson = new Gson();
		String json = gson.toJson(map);
		params.put("jsonData", json);

		// The request runs on a new thread rather than the UI thread; the runnable gets both the
		// full URL and its path, plus the handler for this activity.
		new Thread(new com.galledex.utils.DataRequestRunnable(params, this,
				"http://api.demo-host.example/api.php?m=feeling&a=checkvesion",
				new VersionCheckHandler(this),
				"/api.php?m=feeling&a=checkvesion")).start();
	}

	final void showUpdateDialog() {
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		// The dialog is shown before its window content is replaced, because AlertDialog installs
		// its own layout when first shown; the other order would lose the custom layout.
		dlg.show();
		Window window = dlg.getWindow();
		// Reuses the exit dialog layout, retitled with the update reminder and relabelled buttons.
		window.setContentView(R.layout.exit_dialog);

		TextView textView = (TextView) window.findViewById(R.id.exit_dialog_title);
		textView.setText(R.string.update_remind);

		Button commitButton = (Button) window.findViewById(R.id.exit_dialog_commit);
		commitButton.setText(R.string.activity_mysetting_reset_tip_commit);
		commitButton.setOnClickListener(new AboutDownloadClickListener(this, dlg));
		
		Button cancelButton = (Button) window.findViewById(R.id.exit_dialog_cancel);
		cancelButton.setText(R.string.activity_mysetting_reset_tip_cancel);
		cancelButton.setOnClickListener(new AboutCancelClickListener(this, dlg));

	}

	@Override
	protected void onDestroy() {
		// Removed from the shared list before the superclass teardown runs.
		app.activityList.remove(this);
		super.onDestroy();
	}
}
