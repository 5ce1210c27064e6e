/*
 * Chrome client for HelpActivity's page that shows JavaScript alert() messages as short toasts.
 * Confirm and prompt dialogs keep the default WebChromeClient behaviour.
 */
package com.galledex.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class HelpChromeClient extends WebChromeClient {
    final HelpActivity activity;


    HelpChromeClient(HelpActivity helpActivity) {
        super();
        this.activity = helpActivity;
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast makeText = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
        makeText.show();
        // Returning true tells the WebView the alert was handled, so confirm() must be called here
        // or the page's script stays waiting for the dialog to close.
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
