/*
 * Shows the usage agreement in a WebView. onCreate binds the back control and views and picks the
 * agreement URL by the default locale's language. loadPage then applies the WebView settings,
 * attaches AgreementWebViewClient and AgreementChromeClient, and loads the URL.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;

import java.util.Locale;

public class UseAgreementActivity extends BaseActivity {

    private WebView webView;
    private TextView titleView;
    private String url;
    private ProgressBar progressBar;

    Dialog loadingDialog = null;
    
    /**
     * Settings and clients are applied before loadUrl so they take effect on the first page load.
     */
    private void loadPage()
    {
    	configureWebView();
    	webView.setWebViewClient(new AgreementWebViewClient(this));
    	webView.setWebChromeClient(new AgreementChromeClient(this));
    	webView.loadUrl(url);
    }
    private void configureWebView()
    {
    	// JavaScript, DOM storage and the database are enabled so the page's scripts and storage
    	// can work.
    	webView.getSettings().setJavaScriptEnabled(true);
    	//设置 "渲染优先级"
    	webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    	//设置缓存模式
    	webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    	webView.getSettings().setDomStorageEnabled(true);//开启Dom_storage缓存  
    	webView.getSettings().setDatabaseEnabled(true);  
    	
    	//App缓存
    	String databasePath = getFilesDir().getAbsolutePath() + "/webcache";
   	 
    	webView.getSettings().setDatabasePath(databasePath);//设置数据库缓存路径
    	
    	webView.getSettings().setAppCachePath(databasePath);  
    	webView.getSettings().setAppCacheEnabled(true);  
    }
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_agreement_layout);
        titleView = (TextView) findViewById(R.id.activity_use_agreement_back);
        titleView.setOnClickListener(new AgreementBackClickListener(this));
        webView = (WebView) findViewById(R.id.activity_use_agreement_webView);
        progressBar = (ProgressBar) findViewById(R.id.use_agreement_loading);

        // Only a default language of exactly "zh" selects language_type 1; anything else, e.g.
        // "en", selects 2.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            url = "http://api.service.example/api.php?m=feeling&a=deal&language_type=1";
        } else {
            url = "http://api.service.example/api.php?m=feeling&a=deal&language_type=2";
        }
        loadPage();
    }




}
