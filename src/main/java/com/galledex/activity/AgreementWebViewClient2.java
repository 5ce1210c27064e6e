/*
 * Loads every URL the agreement page navigates to into that same WebView, and returns true to
 * report that the load was already started here.
 */
package com.galledex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient2 extends WebViewClient {
    final AgreementWebActivity activity;

    AgreementWebViewClient2(AgreementWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
