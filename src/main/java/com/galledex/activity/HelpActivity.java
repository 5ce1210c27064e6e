/*
 * Shows a help web page in a WebView on a swipe-back screen. onCreate wires the back label, adds
 * the activity to the application's activityList (onDestroy removes it) and calls loadHelpUrl.
 * loadHelpUrl applies configureWebSettings, attaches the page and chrome clients, then loads a URL
 * built from the stored device id and the locale. clearWebViewCache and deleteRecursively remove
 * the WebView database files and the cache folders, including the one configureWebSettings uses
 * for the database and app cache paths.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.UserSession;

import java.io.File;
import java.util.Locale;

public class HelpActivity extends SwipeBackActivity {

    private WebView webView = null;
    private static final String webCacheDir = "/webcache";
    private String TAG = "HelpActivity";
    private TextView backButton;
    private PlayMusicApplication app;
    Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_layout);
        backButton = (TextView) this.findViewById(R.id.activity_help_back);
        backButton.setOnClickListener(new FinishClickListener(this));

        app = (PlayMusicApplication) this.getApplication();
        // Adds this instance to the application's shared activityList; onDestroy removes the same
        // instance, so the two calls must stay paired or the list keeps a destroyed activity.
        app.activityList.add(this);
        webView = (WebView) this.findViewById(R.id.activity_help_webView);
        loadHelpUrl();
    }

    private void loadHelpUrl() {
        configureWebSettings();

        webView.setWebViewClient(new HelpWebViewClient(HelpActivity.this));
        webView.setWebChromeClient(new HelpChromeClient(HelpActivity.this));

        String country = getResources().getConfiguration().locale.getCountry();
        String lan = Locale.getDefault().getLanguage();

        // Only Chinese is split by region: country CN gives zh_CN, any other country such as TW or
        // HK gives zh_TW, and other languages pass their bare code such as en. The country comes
        // from the resource configuration, the language from the default Locale.
        if ("zh".equals(lan)) {
            if ("CN".equals(country)) {
                lan = "zh_CN";
            } else {
                lan = "zh_TW";
            }
        }

        int deviceType = UserSession.getInstance(getApplicationContext()).getDeviceId();
        // A stored id of 0 is sent as device_type=1; any other id is sent unchanged.
        deviceType = (deviceType == 0) ? 1 : deviceType;

        String url = "http://api.music-app.example/api.php?m=feeling&a=usinghelp&client=2&device_type=" + deviceType + "&language=" + lan;

        AppLogger.d(TAG, "robin.....help..url=" + url);

        webView.loadUrl(url);

    }

    private void configureWebSettings() {
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // Database and app cache share one folder under the app's files directory, the same folder
        // clearWebViewCache deletes.
        String dir = getFilesDir().getAbsolutePath() + webCacheDir;
        webView.getSettings().setDatabasePath(dir);
        webView.getSettings().setAppCachePath(dir);
        webView.getSettings().setAppCacheEnabled(true);
    }

    /**
     * clear caches
     */
    public void clearWebViewCache() {
        try {
            // A failure in either deleteDatabase call is only printed, so the folder cleanup below
            // still runs.
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // clear cache
        File webCacheFile = new File(getFilesDir().getAbsolutePath() + webCacheDir);
        File webViewCacheFile = new File(getCacheDir().getAbsolutePath() + "/webviewCache");

        if (webViewCacheFile.exists()) {
            deleteRecursively(webViewCacheFile);
        }

        if (webCacheFile.exists()) {
            deleteRecursively(webCacheFile);
        }
    }

    /**
     * recursive deletion file system directories and files
     */
    public void deleteRecursively(File f) {
        // For a directory, the children are removed first because File.delete removes a directory
        // only when it is empty; the delete at the end then removes the directory itself.
        if (f.exists()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                File files[] = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            f.delete();
        }
    }

    @Override
    protected void onDestroy() {
        app.activityList.remove(this);
        super.onDestroy();
    }
}
