/*
 * Shows the web page passed in the "URL" extra inside a WebView with JavaScript, DOM storage, a
 * database and an app cache enabled, all stored in a webcache folder under the app's files
 * directory. clearWebCache removes the WebView cache databases and both cache folders, using
 * deleteRecursively for the folder trees.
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

public class MallWebView extends SwipeBackActivity {
    private String url;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Suffix appended to the files directory; configureSettings and clearWebCache both build their
     * path from it, so they point at the same folder.
     */
    private static final String WEBCACHE_DIR = "/webcache";

    Dialog loadingDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_web);
        webView = (WebView) findViewById(R.id.activity_shop_webview);

        String phonePath = getIntent().getStringExtra("URL");

        setupWebView();
        // The requested page loads after setupWebView, so the clients and settings are already in
        // place.
        webView.loadUrl(phonePath);

        webView.getSettings().setJavaScriptEnabled(true);
        TextView backView = (TextView) findViewById(R.id.activity_use_agreement_back);
        backView.setOnClickListener(new MallCloseClickListener(this));

    }

    // 初始化WebView配置
    private void setupWebView() {
        configureSettings();
        webView.setWebViewClient(new MallWebViewClient(this));
        webView.setWebChromeClient(new MallWebChromeClient(this));
        // 打开一个网页
        webView.loadUrl(url);
    }

    // 配置设定WebView
    private void configureSettings() {
        // 设置WebView的页面能够执行JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置WebView的页面使用缓存机制
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // 启用本地存储
        webView.getSettings().setDomStorageEnabled(true);
        // 启用数据库
        webView.getSettings().setDatabaseEnabled(true);

        // The database and the app cache share one folder, which clearWebCache deletes as a whole.
        String dir = getFilesDir().getAbsolutePath() + WEBCACHE_DIR;
        // 设置数据库路径
        webView.getSettings().setDatabasePath(dir);

        //配置缓存路径
        webView.getSettings().setAppCachePath(dir);
        //启用缓存策略
        webView.getSettings().setAppCacheEnabled(true);

    }


	public void clearWebCache(){
		 //清理Webview缓存数据库
		try {
			// Failures while deleting the databases are printed and do not stop the folder cleanup
			// below.
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
		} catch (Exception e) { e.printStackTrace();
		}

		//WebView 缓存文件
		File appCacheDir = new File(getFilesDir().getAbsolutePath()+WEBCACHE_DIR);

		File webviewCacheDir = new File(getCacheDir().getAbsolutePath()+"/webviewCache");

		//删除webview 缓存目录
		if(webviewCacheDir.exists()){
			deleteRecursively(webviewCacheDir);
		}

		//删除webview 缓存 缓存目录
		if(appCacheDir.exists()){
			deleteRecursively(appCacheDir);
		}
	}

	/* *递归删除 文件/// */
	public void deleteRecursively(File file){
		// Deletes depth first: a directory's children go before the directory itself, since a
		// non-empty directory cannot be deleted.
		if(file.exists()){
			if(file.isFile()){
				file.delete();
			}else if(file.isDirectory()){
				File files[] = file.listFiles();
				for(int i=0;i<files.length;i++){
					deleteRecursively(files[i]);
				}
			}
			// Runs for both files and directories; for a file already deleted above, there is
			// nothing left to remove.
			file.delete();
		}
	}

}
