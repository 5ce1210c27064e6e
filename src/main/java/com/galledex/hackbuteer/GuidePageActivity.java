/*
 * Shows the guide page with tinted status and navigation bars, then hands control to GuideRunnable
 * three seconds later on a one-thread scheduler. copyAssetToFile copies a bundled asset into the
 * data directory in 1 KB chunks, creating the directory first if needed.
 */
package com.galledex.hackbuteer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.hackbuteer.config.AppConstants;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GuidePageActivity extends BaseActivity{

    /**
     * The single pool thread runs the delayed GuideRunnable, so that task runs off the main
     * thread.
     */
    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    SharedPreferences preferences;

    Button skipButton = null;

	private InputStream assetStream=null;

	final void copyAssetToFile(String resName) throws IOException {

        FileOutputStream localFileOutputStream = null;
        InputStream localInputStream = null;
        File file = new File(AppConstants.dataDir);
        // 判断文件夹是否存在，如果不存在就创建文件夹
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
		localFileOutputStream = new FileOutputStream(file.getPath()+ "/" + resName);
		localInputStream = this.getAssets().open(resName);
		byte[] buf = new byte[1024];
		// read returns -1 at end of stream, which ends the loop; for example a 2500-byte asset is
		// written as 1024, 1024 and then 452 bytes.
		int len = localInputStream.read(buf);
		while (len > 0) {
			localFileOutputStream.write(buf, 0, len);
			len = localInputStream.read(buf);
		}

		localFileOutputStream.flush();
		localInputStream.close();
		localFileOutputStream.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        SystemBarTintManager mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setNavigationBarTintEnabled(true);
        mTintManager.setTintResource(R.color.statusbar_bg);

        // GuideRunnable receives this activity and starts after a fixed three-second delay.
        scheduler.schedule(new GuideRunnable(this),3, TimeUnit.SECONDS);
	}
}
