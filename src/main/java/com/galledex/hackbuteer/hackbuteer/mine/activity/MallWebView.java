/*
 * Opens a web page passed by the caller in a WebView, with the same settings as the help screen.
 * MallWebViewClient and MallWebChromeClient are attached before the caller's address is loaded.
 * The back TextView is wired to AgreementBackListener.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;

public class MallWebView extends BaseActivity {

	private String url;
	private WebView webView;
	Dialog loadingDialog = null;

	private void loadPage() {
		configureWebView();

		webView.setWebViewClient(new MallWebViewClient(this));
		webView.setWebChromeClient(new MallWebChromeClient(this));

		webView.loadUrl(url);
	}

	private void configureWebView() {
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// HTML5 API flags
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);

		// The "webcache" directory under the app's files dir holds both the web database and the
		// application cache.
		String databasePath = this.getFilesDir().getAbsolutePath()
				+ "/webcache";
		webSettings.setDatabasePath(databasePath);
		webSettings.setAppCachePath(databasePath);
		webSettings.setAppCacheEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_web);

		webView = (WebView) findViewById(R.id.activity_shop_webview);

		// The caller supplies the address to show under the "URL" extra key.
		String mallUrl = getIntent().getStringExtra("URL");
		loadPage();

		// Loaded after loadPage has applied the settings and attached the clients, so this load
		// goes through them.
		webView.loadUrl(mallUrl);

		webView.getSettings().setJavaScriptEnabled(true);

		TextView backButton = (TextView) findViewById(R.id.activity_use_agreement_back);
		backButton.setOnClickListener(new AgreementBackListener(this));
	}
}
