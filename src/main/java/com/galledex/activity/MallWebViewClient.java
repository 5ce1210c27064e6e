/*
 * Web view client that keeps every navigation inside the same WebView. It shows a loading dialog,
 * stored in MallWebView's loadingDialog field, when a page starts and dismisses it when the page
 * finishes or fails.
 */
package com.galledex.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galledex.hackbuteer.R;
import com.galledex.utils.DialogUtils;

class MallWebViewClient extends WebViewClient {

    final MallWebView mallWebView;

    MallWebViewClient(MallWebView mallWebView) {
        this.mallWebView = mallWebView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the link in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only a start with no dialog yet creates and shows one; the field is not cleared after
        // dismiss, so later page starts do not show it again.
        if (mallWebView.loadingDialog == null) {
            mallWebView.loadingDialog = DialogUtils.createLoadingDialog(mallWebView, R.string.activity_loading);
            mallWebView.loadingDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This and onReceivedError rely on onPageStarted having set the field; a null
        // loadingDialog would throw here.
        mallWebView.loadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mallWebView.loadingDialog.dismiss();
    }
}
