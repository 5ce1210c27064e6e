/*
 * Collects a contact and a feedback text and posts them with device and app details to the
 * feedback endpoint. The activity adds itself to the application's activityList on create and
 * removes itself on destroy. Submission shows a loading dialog, serializes the fields to JSON
 * under one "jsonData" key and runs DataRequestRunnable on a new thread, with
 * FeedbackMessageHandler receiving the outcome.
 */
package com.galledex.activity;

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

import com.galledex.bean.VersionPostBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.DataRequestRunnable;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeeddBackActivity  extends SwipeBackActivity {
	 private PlayMusicApplication app; 
	/**
	 * 联系方式，内容
	 */
	EditText contactEdit, contentEdit;
	private TextView backButton;

	private Button commitButton;
	/**
	 * Created with the activity.
	 */
	private VersionPostBean versionBean = new VersionPostBean();
	/**
	 * Created and shown only the first time a submission passes validation, while the field is
	 * still null.
	 */
	Dialog loadingDialog = null;

	/**
	 * Wires the close and submit click listeners and registers this activity in the application's
	 * list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_feedback_layout);
		  app =(PlayMusicApplication) this.getApplication();
		  app.activityList.add(this);	
		contactEdit = (EditText) findViewById(R.id.activity_feedback_contact_way_edit);
		contentEdit = (EditText) findViewById(R.id.activity_feedback_content_edit);
		backButton = (TextView) findViewById(R.id.activity_feedback_back);
		backButton.setOnClickListener( new FeedbackCloseClickListener(this) );
		commitButton = (Button) findViewById(R.id.activity_feedback_commit_bt);
		commitButton.setOnClickListener(  new FeedbackSubmitClickListener(this) );
	}

	/**
	 * 对输入信息检测合法性
	 * 
	 * @param edit
	 * @param content
	 */
	final void validateAndSubmit(String edit, String content) {
		// Rejects an empty contact, then an empty content; content made only of spaces is cleared
		// and rejected with the same message as empty content.
		if (edit.isEmpty()) {
			Toast.makeText(this, R.string.activity_feedback_content, Toast.LENGTH_SHORT).show();
		} else if (content.isEmpty()) {
			Toast.makeText(this, R.string.activity_feedback_content_, Toast.LENGTH_SHORT).show();
		} else if (!content.isEmpty() && !content.trim().isEmpty() && !content.equals("")) {
			if (loadingDialog == null) {
				loadingDialog = DialogUtils.createLoadingDialog(this, R.string.fragment_upload_data_loading);
				loadingDialog.show();
			}
			// Only reached for non-blank content, after the loading dialog exists.
			postFeedback(edit, content);
		} else {
			contentEdit.setText("");
			Toast.makeText(this, R.string.activity_feedback_content_, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * matches() needs the whole string: 13 plus any digit, 15 plus any digit except 4, or 18 plus
	 * 0 or 5 to 9, then eight digits, e.g. "13812345678" passes.
	 */
	public static boolean isValidPhone(String phone) {
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * Requires one "@", a domain, a dot and a 2 or 3 letter ending, with an optional second
	 * 2-letter ending.
	 */
	public static boolean isValidEmail(String mail) {
		Pattern p = Pattern.compile("^([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)*@([a-zA-Z0-9]*[-_]?[a-zA-Z0-9]+)+[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$");
		Matcher m = p.matcher(mail);
		return m.matches();
	}

	public static boolean isValidQq(String qq) {
		// A non-zero first digit followed by at least four digits, so "12345" passes and "01234"
		// fails.
		Pattern p = Pattern.compile("[1-9][0-9]{4,}");
		Matcher m = p.matcher(qq);
		return m.matches();
	}

	public static String getAppVersion(Context context) {
		// "0.0" is the result when the package lookup throws NameNotFoundException.
		String string = "0.0";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			string = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return string;
		}
		return string;
	}

	private int maxLength = 120;

	/**
	 * Builds the request from the inputs, device brand, model and OS release, app version, fixed
	 * platform values and the session token, then sends it off the UI thread.
	 */
	private void postFeedback(String edit, String content) {
		String brand = Build.BRAND;
		String model = Build.MODEL;
		String release = Build.VERSION.RELEASE;
		String version = getAppVersion(getApplicationContext());
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("contact", edit);
		param.put("content", content);
		param.put("mobile_brand", brand);
		param.put("mobile_type", model);
		param.put("bluetooth_version", "4.2");
		param.put("app_version", version);
		param.put("platform", "1");
		param.put("platform_version", release);
		param.put("token", UserSession.getInstance(this).getToken());
		Gson gson = new Gson();
		// The server receives one form field, jsonData, holding the whole parameter map as JSON.
		final Map<String, String> cParam = new HashMap<String, String>();
		cParam.put("jsonData", gson.toJson(param));
		String url = "https://api.shop.example/api.php?m=" + "feeling" + "&a=" + "feedBack";

		// Receives both the full URL and its path part.
		Runnable run = new DataRequestRunnable(cParam, this, url, new FeedbackMessageHandler(this), "/api.php?m=" + "feeling" + "&a=" + "feedBack");

		Thread workThread = new Thread(run);
		workThread.start();
	}

	   /**
	    * Removes this activity from the application's list before the superclass teardown.
	    */
	   @Override
	    protected void onDestroy() {
	 	 app.activityList.remove(this);	
	        super.onDestroy();
	    }
	
}
