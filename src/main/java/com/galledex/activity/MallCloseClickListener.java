/*
 * Click listener that closes the mall screen by calling finish on the MallWebView.
 */
package com.galledex.activity;

import android.view.View;

/**
 * 关闭商城
 */
class MallCloseClickListener implements View.OnClickListener {
    final MallWebView webView;


    MallCloseClickListener(MallWebView mallWebView) {
        this.webView = mallWebView;
    }


    @Override
    public void onClick(View v) {
        webView.finish();
    }
}
