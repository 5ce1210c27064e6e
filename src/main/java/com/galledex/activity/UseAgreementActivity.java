/*
 * Shows the usage agreement page in a WebView, picking one of two language variants from the
 * device's default locale language. loadWebPage applies the settings and attaches a WebViewClient
 * and a WebChromeClient tied to this activity before loading the url. The web cache lives in a
 * webcache folder under the app's files dir. clearWebCache and deleteRecursively are public, so
 * other code can wipe that folder and the webviewCache folder under the cache dir.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

import java.io.File;
import java.util.Locale;

public class UseAgreementActivity extends SwipeBackActivity
{
    private TextView backView;
    private String url;
    private WebView webView;
    /**
     * Added to getFilesDir both for the WebView cache paths and in clearWebCache, so both point at
     * the same folder.
     */
    private static final String WEB_CACHE_DIR = "/webcache";
    
    private ProgressBar loadingBar;
    /**
     * 加载对话框
     */
    Dialog dialog = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_agreement_layout);
        this.backView = (TextView)this.findViewById(R.id.activity_use_agreement_back);
        this.backView.setOnClickListener(new AgreementCloseClickListener(this));
        this.webView = (WebView)this.findViewById(R.id.activity_use_agreement_webView);
        
        loadingBar = (ProgressBar)this.findViewById(R.id.use_agreement_loading);
        
        String nation =  Locale.getDefault().getLanguage();
        // Only a language code of exactly "zh" gets language_type=1; every other language gets 2.
        if(nation.equals("zh")){
        	url = "http://api.vendor.example/api.php?m=feeling&a=deal&language_type=1";
        }else{
        	url = "http://api.vendor.example/api.php?m=feeling&a=deal&language_type=2";
        }
        loadWebPage();
    }
    
    /**
     * 加载网络页面
     */
    private void loadWebPage(){
        this.configureWebSettings();
        // The clients are set before loadUrl, so they already receive events from this first load.
        this.webView.setWebViewClient(new AgreementWebViewClient(this));
        this.webView.setWebChromeClient(new AgreementWebChromeClient(this));
        this.webView.loadUrl(url);
    }
    
    
    private void configureWebSettings() {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.getSettings().setDomStorageEnabled(true);//开启 DOM storage API 功能
        this.webView.getSettings().setDatabaseEnabled(true);   //开启 database storage API 功能
        // The same folder backs both the database path and the app cache path set below.
        String cacheDirPath = this.getFilesDir().getAbsolutePath()+ UseAgreementActivity.WEB_CACHE_DIR;
        this.webView.getSettings().setDatabasePath(cacheDirPath);
        
        this.webView.getSettings().setAppCachePath(cacheDirPath);  //设置  Application Caches 缓存目录
        this.webView.getSettings().setAppCacheEnabled(true);
    }
    
    /**
     * 清除WebView缓存
     */
    public void clearWebCache(){
        //清理Webview缓存数据库
        try {
            // An error from deleting either database is printed and does not stop the folder
            // cleanup below.
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
 
        File webviewDirFile = new File(this.getFilesDir().getAbsolutePath()+ UseAgreementActivity.WEB_CACHE_DIR);
        File webviewCacheDir = new File(this.getCacheDir().getAbsolutePath()+"/webviewCache");
        //删除webview 缓存目录
        if(webviewCacheDir.exists()){
            this.deleteRecursively(webviewCacheDir);
        }
        //删除webview 缓存缓存目录
        if(webviewDirFile.exists()){
            this.deleteRecursively(webviewDirFile);
        }
    }
    
    /**
     * 递归删除 文件/文件夹
     * @param fileOrDirectory
     */
    public void deleteRecursively(File fileOrDirectory) {
        // A path that does not exist is left alone.
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory())
            {
                for (File child : fileOrDirectory.listFiles())
                {
                    // Children go first, because File.delete removes a directory only once it is
                    // empty.
                    this.deleteRecursively(child);
                }
            }
            else if (fileOrDirectory.isFile())
            {
                fileOrDirectory.delete();
            }
            
            // Removes the directory once its children are gone.
            fileOrDirectory.delete();
        }
    }
}
