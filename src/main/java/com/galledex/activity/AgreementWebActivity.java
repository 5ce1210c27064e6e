/*
 * Shows the use agreement page in a JavaScript-enabled WebView, picking language_type 1 for a
 * Chinese locale and 2 otherwise, with a back control that finishes through a listener.
 */
package com.galledex.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.galledex.hackbuteer.R;

import java.util.Locale;

public class AgreementWebActivity extends SwipeBackActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreementweb);

		Locale lo = getResources().getConfiguration().locale;// 获得当前语言环境

		webView = (WebView) findViewById(R.id.agreement_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		String url;
		// Takes the language code from the resource configuration; a code ending in "zh" selects
		// type 1.
		if (lo.getLanguage().endsWith("zh")) {
			url = "http://api.demo-host.example"
					+ "/api.php?m=feeling&a=deal& language_type=1";
		} else {
			url = "http://api.demo-host.example"
					+ "/api.php?m=feeling&a=deal& language_type=2";
		}

		webView.loadUrl(url);
		// Page navigation is handled by an AgreementWebViewClient2 bound to this activity.
		webView.setWebViewClient(new AgreementWebViewClient2(this));
		findViewById(R.id.activity_agreement_back).setOnClickListener(new AgreementFinishClickListener(this));
	}
}
