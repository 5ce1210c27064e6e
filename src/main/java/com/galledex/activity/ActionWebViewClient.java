/*
 * Keeps clicked links inside the same WebView by loading each one there.
 */
package com.galledex.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActionWebViewClient extends WebViewClient
{
    final ActionWebActivity activity;
    
    ActionWebViewClient(ActionWebActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        // Returning true marks the URL as handled, so no other app opens it.
        return true;
    }
    
}
