/*
 * Chrome client for the mall web view that shows JavaScript alert() messages as short toasts.
 * Confirm and prompt dialogs are left to the default WebChromeClient behavior.
 */
package com.galledex.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class MallWebChromeClient extends WebChromeClient {

    final MallWebView mallWebView;

    MallWebChromeClient(MallWebView mallWebView) {
        this.mallWebView = mallWebView;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(mallWebView.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        // confirm() releases the waiting script, and returning true tells the WebView the alert
        // was handled, so no native alert dialog appears.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

}
