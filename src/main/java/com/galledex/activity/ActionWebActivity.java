/*
 * Loads the page named by the "link" extra into a WebView with JavaScript and zoom controls on,
 * shows the "name" extra as the title, and finishes through a listener on the back label.
 */
package com.galledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

public class ActionWebActivity extends SwipeBackActivity{
	private WebView webView;
	private TextView titleView;
	private String link;
	private String name;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);

		Intent intent = getIntent();
		link = intent.getStringExtra("link");
		name = intent.getStringExtra("name");
		webView = (WebView) findViewById(R.id.webView);
		titleView = (TextView) findViewById(R.id.webView_title);
		titleView.setText(name);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// Drops the Java object that older WebView versions register under this name, so page
		// scripts cannot reach it.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.loadUrl(link);
		// Page navigation inside the view is handled by an ActionWebViewClient bound to this
		// activity.
		webView.setWebViewClient(new ActionWebViewClient(this));

		ActionWebFinishListener listener = new ActionWebFinishListener(this);
		TextView editText = (TextView)findViewById(R.id.back);
		editText.setOnClickListener(listener);
	}
}
