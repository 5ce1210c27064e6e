/*
 * Splash activity that prepares the app and then hands control to StartHandler. onCreate tints the
 * system bars and loads the session. On first launch it copies two bundled music files into the
 * music folder on background threads. It then starts the preload thread, posts a start message
 * delayed by 3000 ms, and saves the screen size and density into static AppConstants fields.
 * StartHandler and UserInfoHandler read and write the package-private settings field.
 */
package com.galledex.hackbuteer;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.galledex.activity.BaseFragmentActivity;
import com.galledex.db.MessageVoiceRecord;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppConstants;
import com.galledex.utils.StorageCardUtil;
import com.galledex.utils.UserSession;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends BaseFragmentActivity {

    Button button = null;
    UserSession settings;

    private InputStream inputStream = null;
    /**
     * The handler is created with the activity itself; its message triggers routing 3000 ms after
     * onCreate.
     */
    private Handler handler = new StartHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);

        SystemBarTintManager statusBarConfig = new SystemBarTintManager(this);
        statusBarConfig.setStatusBarTintEnabled(true);
        statusBarConfig.setNavigationBarTintEnabled(true);
        statusBarConfig.setTintResource(R.color.statusbar_bg);
        // settings must be set before the delayed message arrives, because StartHandler reads it.
        settings = UserSession.getInstance(this);
        /*调整第一次进入app时保存内置的音乐*/
        if (UserSession.isFirstStart()) {
            copyAssetToDir("Souvevirs d'Enfance-Richard Clayderman.mp3");
            copyAssetToDir("For Alice-Beethoven.mp3");
        }
        new PreloadThread(this).start();
        handler.sendEmptyMessageDelayed(0, 3000);
        storeScreenMetrics();
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops the delayed routing from starting screens after the
        // splash has been destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void saveVoiceRecord() {
        MessageVoiceRecord mr = new MessageVoiceRecord();
        mr.setTitle("中国-女声音");
        mr.setSex("1");
        mr.setMusic_url("http://media.example/video/1478654258179.mp3");
        mr.setFilePath(StorageCardUtil.getMessageDirectoryPath() + "1478654258179.mp3");
        mr.save();
        //保存系统默认音频或背景音频
        settings.setMessageVoiceFile(StorageCardUtil.getMessageDirectoryPath() + "1478654258179.mp3");
        settings.setMessageVoiceName("中国-女声音");
    }

    /**
     * Width and height are in pixels, and density is the scale factor, for example 2.0 on a screen
     * with twice the baseline dots per inch.
     */
    private void storeScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppConstants.sCounter1 = dm.widthPixels;
        AppConstants.sCounter2 = dm.heightPixels;
        AppConstants.sScale = dm.density;
    }

    private void copyAssetToDir(String videoName) {
        new AssetToDirThread(this, videoName).start();
    }

    private void copyAssetToStorage(String videoName) {
        new AssetToStorageThread(this, videoName).start();
    }

    /**
     * Sends the stored username and password as one JSON object with the keys "username" and
     * "password". UserInfoHandler receives the reply and updates the session.
     */
    public void loginWithSavedCredentials() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", settings.getUsername());
        params.put("password", settings.getPassword());
        ApiClient.login(this, new Gson().toJson(params).toString(),
                new UserInfoHandler(this));
    }
}
