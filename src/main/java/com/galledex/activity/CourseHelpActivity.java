/*
 * Shows a help page in a WebView with JavaScript enabled, picking the page language from the
 * device locale. onCreate sets the layout, then initViews binds the back button and WebView, then
 * loadHelpUrl builds and loads the address. The WebView must be bound before loading.
 */
package com.galledex.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;

public class CourseHelpActivity extends SwipeBackActivity {
	private View backButton;
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_course_help);
		initViews();
		
		loadHelpUrl();
	}
	
	private void initViews() {
		backButton = findViewById(R.id.activity_course_help_back);
		backButton.setOnClickListener(new CourseHelpCloseListener(this));
		
		webView = (WebView) findViewById(R.id.activity_course_help_webview);
		webView.getSettings().setJavaScriptEnabled(true);
	}
	
	private void loadHelpUrl() {
		String userId = UserSession.getInstance(this).getUserId();
		String helperUrl = buildHelpUrl(userId);
		webView.loadUrl(helperUrl);
	}
	
	private String buildHelpUrl(String userId) {
		// Language code 1 is used for Chinese locales and 2 for all others, e.g. "zh_CN" gives 1
		// and "en_US" gives 2. substring needs a locale string of at least two characters.
		int lang = 2;
		String locale = getResources().getConfiguration().locale.toString();
		if (locale.substring(0, 2).equals("zh")) {
			lang = 1;
		}
		String helperUrl = "http://api.sample.example/api.php?m=feeling&a=help&device_type=16&language_type=" + lang;
		return helperUrl;
	}
}
