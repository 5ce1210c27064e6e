/*
 * Opens an untitled help page in a JavaScript-enabled WebView, with a back view that finishes the
 * activity. onCreate runs initViews before bindListeners and loadHelpPage, because both use the
 * views it looks up. loadHelpPage reads the device id from UserSession, and buildHelpUrl maps that
 * id and the locale to one of five URLs.
 */
package com.galledex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;

public class InteractionHelpActivity extends Activity implements View.OnClickListener {
    private WebView webView;
    private View backButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_interaction_help);

        initViews();
        bindListeners();
        loadHelpPage();
    }

    private void loadHelpPage() {
        int device_type = UserSession.getInstance(this).getDeviceId();
        webView.loadUrl(buildHelpUrl(device_type));
    }

    private String buildHelpUrl(int device_type) {
        String url = "http://api.music-app.example/api.php?m=feeling&a=help";
        // Only the language prefix of the locale string counts: zh_CN and zh_TW both give zh, and
        // en_US gives en.
        String language = getResources().getConfiguration().locale.toString().substring(0, 2);
        switch (language) {
            case "zh":
                // Chinese pages use device_type 14 only when the model is 1, as does the English
                // branch below. Any other language keeps the base URL
                // with no device or language parameters.
                url = device_type == 1 ? "http://api.music-app.example/api.php?m=feeling&a=help&device_type=14&language_type=1" :
                        "http://api.music-app.example/api.php?m=feeling&a=help&device_type=16&language_type=1";
                break;
            case "en":
                // Traced: device id 1 with English gives device_type=14&language_type=2; id 3
                // gives device_type=16&language_type=2.
                url = device_type == 1 ? "http://api.music-app.example/api.php?m=feeling&a=help&device_type=14&language_type=2"
                        : "http://api.music-app.example/api.php?m=feeling&a=help&device_type=16&language_type=2";
                break;
        }
        return url;
    }

    private void initViews(){
        backButton = findViewById(R.id.interaction_video_help_back);
        webView = (WebView) findViewById(R.id.interaction_help_webview);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private void bindListeners(){
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so clicks on any other id do
        // nothing.
        switch (v.getId()){
            case R.id.interaction_video_help_back:
                finish();
                break;
        }
    }
}
