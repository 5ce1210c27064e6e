/*
 * Controls page loading in the agreement screen's WebView. It keeps every navigation inside the
 * same view, and it uses the activity's dialog field to show a loading dialog when a page starts
 * and hide it when the page finishes or fails.
 */
package com.galledex.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galledex.hackbuteer.R;
import com.galledex.utils.DialogUtils;

class AgreementWebViewClient extends WebViewClient {
	AgreementWebViewClient(UseAgreementActivity useAgreementActivity) {
		activity = useAgreementActivity;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	/**
	 * Loading the URL here and returning true keeps links inside this WebView instead of handing
	 * them to another app.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The dialog is built and shown only while the field is null; dismissing does not clear
		// the field, so later page starts show nothing new.
		if (activity.dialog == null) {
			activity.dialog = DialogUtils.createLoadingDialog(activity, R.string.activity_loading);
			activity.dialog.show();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.dialog.dismiss();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		activity.dialog.dismiss();
	}

	final UseAgreementActivity activity;
}
