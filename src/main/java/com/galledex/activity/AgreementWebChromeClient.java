/*
 * Changes how JavaScript dialogs behave in the agreement screen's WebView. Alert messages become
 * short toasts on the application context, while confirm and prompt fall through to the platform's
 * default handling.
 */
package com.galledex.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class AgreementWebChromeClient extends WebChromeClient {
	AgreementWebChromeClient(UseAgreementActivity useAgreementActivity) {
		activity = useAgreementActivity;
	}

	/**
	 * Confirming the result lets the page's alert() call return, and returning true tells WebView
	 * the alert was handled, so no native dialog appears.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		Toast.makeText(activity.getApplicationContext(), message,
				Toast.LENGTH_SHORT).show();
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	final UseAgreementActivity activity;
}
