/*
 * Web view client for HelpActivity that keeps every followed link inside the same WebView and
 * shows a loading dialog while a page loads. onPageStarted creates the dialog and stores it on the
 * activity, and onPageFinished and onReceivedError dismiss that shared instance.
 */
package com.galledex.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galledex.hackbuteer.R;
import com.galledex.utils.DialogUtils;

class HelpWebViewClient extends WebViewClient {
    final HelpActivity activity;


    HelpWebViewClient(HelpActivity helpActivity) {
        super();
        this.activity = helpActivity;
    }


    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The dialog is created and shown only while the field is null; dismiss does not clear the
        // field, so later page loads do not show it again here.
        if(activity.dialog == null) {
            activity.dialog = DialogUtils.createLoadingDialog(activity, R.string.activity_loading);
            activity.dialog.show();
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dialog.dismiss();
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.dialog.dismiss();
    }
}
