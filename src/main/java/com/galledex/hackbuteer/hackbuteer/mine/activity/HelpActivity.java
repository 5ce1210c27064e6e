/*
 * Shows a help page in a WebView and picks the page by the system language and the device type
 * stored in UserSettings. onCreate wires the back button, registers the activity in the
 * application's activityList, and computes url. It then calls loadPage, which applies the WebView
 * settings, attaches HelpWebViewClient and HelpWebChromeClient built with this activity, and loads
 * the address. onDestroy removes the activity from activityList again.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;

import java.util.Locale;

public class HelpActivity extends BaseActivity {
	private TextView backButton;
	private WebView webView;
	private PlayMusicApplication app;
	Dialog loadingDialog = null;
	private String url;

	/**
	 * The settings and both clients are in place before loadUrl, so the very first load already
	 * uses them.
	 */
	private void loadPage() {
		configureWebView();

		webView.setWebViewClient(new HelpWebViewClient(this));
		webView.setWebChromeClient(new HelpWebChromeClient(this));

		webView.loadUrl(url);
	}

	/**
	 * Enables JavaScript, asks for high render priority, and keeps the default cache mode, the
	 * same setup the mall screen uses.
	 */
	private void configureWebView() {
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// HTML5 API flags
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);

		// One directory, "webcache" under the app's private files dir, serves as both the web
		// database path and the application cache path.
		String databasePath = this.getFilesDir().getAbsolutePath()
				+ "/webcache";
		webSettings.setDatabasePath(databasePath);
		webSettings.setAppCachePath(databasePath);
		webSettings.setAppCacheEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_layout);
		backButton = (TextView) findViewById(R.id.activity_help_back);
		backButton.setOnClickListener(new HelpBackListener(this));
		app = (PlayMusicApplication) getApplication();
		app.activityList.add(this);
		webView = (WebView) findViewById(R.id.activity_help_webView);

		// Only a default locale whose language is "zh" selects language_type=1. Every other
		// language uses language_type=2, with the same device_type mapping in both branches.
		if ("zh".equals(Locale.getDefault().getLanguage())) {
			// Stored device types map to the device_type query value as follows: 0 to 1, 1 to 14,
			// 2 to 16, 3 to 15, 4 to 2, 5 to 3, 6 to 4, 7 to 5, 8 to 6, 9 to 9, 10 to 8, 11 to 7
			// and 12 to 10. For example, stored type 10 under a Chinese locale loads the page with
			// device_type=8 and language_type=1. Each condition fetches UserSettings and reads the
			// device type again.
			if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 0) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=1&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 1) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=14&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 2) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=16&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 3) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=15&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 4) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=2&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 5) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=3&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 6) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=4&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 7) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=5&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 8) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=6&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 9) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=9&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 10) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=8&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 11) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=7&language_type=1";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 12) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=10&language_type=1";
			}
		} else {
			// Mirrors the branch above for non-Chinese locales, so any change to the mapping has
			// to be made in both branches.
			if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 0) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=1&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 1) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=14&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 2) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=16&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 3) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=15&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 4) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=2&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 5) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=3&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 6) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=4&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 7) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=5&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 8) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=6&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 9) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=9&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 10) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=8&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 11) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=7&language_type=2";
			} else if (UserSettings.getInstance(getApplicationContext()).getDeviceType() == 12) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=10&language_type=2";
			}
		}
		// Runs only after url has been chosen, because loadPage reads that field.
		loadPage();
	}

	@Override
	protected void onDestroy() {
		app.activityList.remove(this);
		super.onDestroy();
	}
}
