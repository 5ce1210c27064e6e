/*
 * Shows a help page in a WebView for the device type stored in UserSettings, using the resource
 * configuration's locale to pick the language. onCreate requests a window feature, inflates the
 * layout, finds the views with JavaScript enabled, binds the back view and loads the page.
 * buildHelpUrl turns the device type and locale into the address, and a click on the back view
 * finishes the activity.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;

public class InteractionHelpActivity extends Activity implements
		View.OnClickListener {

	private WebView webView;
	private View backView = null;

	private String buildHelpUrl(int i) {
		String url = "http://api.vendor.example/api.php?m=feeling&a=help";
		Configuration configuration = this.getResources().getConfiguration();
		// Only the first two characters of the locale string decide the language, so "en_US" and
		// "en_GB" both give "en".
		String baseNameStr = configuration.locale.toString().substring(0, 2);
		// -1 stands for any language other than "en" or "zh". It matches no case below, so the
		// base address is returned without device_type or language_type.
		int lang = -1;
		switch (baseNameStr) {
		default:
			break;
		case "en":
			lang = 1;
			break;
		case "zh":
			lang = 0;
			break;
		}
		switch (lang) {
		case 0:
			// Device type 1 selects device_type=14; every other stored type, including 0, selects
			// device_type=16.
			if (i == 1) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=14&language_type=1";
			} else {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=16&language_type=1";
			}
			break;
		case 1:
			if (i == 1) {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=14&language_type=2";
			} else {
				url = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=16&language_type=2";
			}
			break;
		default:
			break;
		}
		Log.i("InteractionHelpActivity", "......... language  = " + configuration.locale);
		return url;
	}

	private void loadHelpPage() {
		int i = UserSettings.getInstance(this).getDeviceType();
		String url = buildHelpUrl(i);
		webView.loadUrl(url);
	}

	private void initViews() {
		backView = findViewById(R.id.interaction_video_help_back);
		webView = (WebView) findViewById(R.id.interaction_help_webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
	}

	private void bindListeners() {
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.interaction_video_help_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this call comes first.
		requestWindowFeature(1);
		setContentView(R.layout.activity_interaction_help);
		initViews();
		bindListeners();
		loadHelpPage();
	}
}
