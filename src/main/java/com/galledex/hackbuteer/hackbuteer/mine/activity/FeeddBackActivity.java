/*
 * Collects a contact and a feedback text, checks both, and posts them with device and app details
 * to a feedback endpoint. submitFeedback validates the input and shows a loading dialog, then
 * calls postFeedback. postFeedback builds a flat string map, serializes it with Gson into a single
 * "jsonData" form field, and runs an HttpPostTask on a new thread. The outcome comes back through
 * FeedbackResultCallback, which is built with this activity. Like the other screens, it registers
 * in the application's activityList and removes itself in onDestroy.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.bean.VersionPostBean;
import com.galledex.hackbuteer.hackbuteer.dialog.DialogUtils;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.hackbuteer.update.http.HttpPostTask;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FeeddBackActivity extends BaseActivity {

	private TextView backButton;
	private Button commitButton;
	EditText contactInput;
	EditText contentInput;
	private PlayMusicApplication app;
	private VersionPostBean feedbackBean = new VersionPostBean();
	Dialog loadingDialog = null;
	private int maxLength = 120;

	/**
	 * Falls back to "0.0" when the package manager cannot find this package; otherwise returns
	 * versionName as reported.
	 */
	public static String getAppVersion(Context context) {
		String version = "0.0";
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	void submitFeedback(String contact, String content) {
		if (contact.isEmpty()) {
			Toast.makeText(this, R.string.activity_feedback_content,
					Toast.LENGTH_SHORT).show();
		} else if (content.isEmpty()) {
			Toast.makeText(this, R.string.activity_feedback_content_,
					Toast.LENGTH_SHORT).show();
		} else if (content.trim().isEmpty() || content.equals("")) {
			contentInput.setText("");
			Toast.makeText(this, R.string.activity_feedback_content_,
					Toast.LENGTH_SHORT).show();
		} else {
			// The dialog is created and shown only on the first valid submit; later submits keep
			// the existing reference and do not show it again here.
			if (loadingDialog == null) {
				loadingDialog = DialogUtils.createLoadingDialog(this,
						R.string.fragment_upload_data_loading);
				loadingDialog.show();
			}
			postFeedback(contact, content);
		}
	}

	private void postFeedback(String contact, String content) {
		// Device brand, model and OS release come from android.os.Build, while "bluetooth_version"
		// and "platform" are fixed strings.
		String mobile_brand = android.os.Build.BRAND;
		String mobile_type = android.os.Build.MODEL;
		String platform_version = android.os.Build.VERSION.RELEASE;
		String app_version = getAppVersion(getApplicationContext());
		Map<String, String> params = new HashMap<String, String>();
		params.put("contact", contact);
		params.put("content", content);
		params.put("mobile_brand", mobile_brand);
		params.put("mobile_type", mobile_type);
		params.put("bluetooth_version", "4.2");
		params.put("app_version", app_version);
		params.put("platform", "1");
		params.put("platform_version", platform_version);
		// The token saved in UserSettings goes along with the feedback under the "token" key.
		String session = UserSettings.getInstance(this).getToken();
		params.put("token", session);

		Gson gson = new Gson();

		Map<String, String> map = new HashMap<String, String>();
		// The server receives one field whose value is the whole parameter map encoded as a JSON
		// object.
		map.put("jsonData", gson.toJson(params));
		HttpPostTask hpl = new HttpPostTask(map, this,
				"http://api.vendor.example/api.php?m=feeling&a=feedBack",
				new FeedbackResultCallback(this),
				"/api.php?m=feeling&a=feedBack");
		// The post runs off the main thread, so the UI stays responsive while it waits for the
		// network.
		new Thread(hpl).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_feedback_layout);

		app = (PlayMusicApplication) getApplication();
		app.activityList.add(this);
		contactInput = (EditText) findViewById(R.id.activity_feedback_contact_way_edit);
		contentInput = (EditText) findViewById(R.id.activity_feedback_content_edit);
		backButton = (TextView) findViewById(R.id.activity_feedback_back);
		backButton.setOnClickListener(new FeedbackBackListener(this));
		commitButton = (Button) findViewById(R.id.activity_feedback_commit_bt);
		commitButton.setOnClickListener(new FeedbackCommitListener(this));
	}

	@Override
	protected void onDestroy() {
		app.activityList.remove(this);
		super.onDestroy();
	}
}
