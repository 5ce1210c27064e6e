/*
 * Handles a version-check result for the main activity. The message's VersionPostBean is stored on
 * the activity. If its version is newer than the installed one, any downloaded APK is deleted and
 * UpdateRunnable shows the exit dialog on the UI thread. Same or older versions do nothing, and
 * messages whose what is 10001 are ignored.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

import com.galledex.bean.VersionPostBean;
import com.galledex.utils.ApkFileUtils;
import com.galledex.utils.VersionUtils;

class VersionUpdateHandler extends Handler {
    final HBMainActivity activity;

    VersionUpdateHandler(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 10001) {
            this.activity.versionInfo = (VersionPostBean)message.obj;
            if (this.activity.versionInfo != null) {
                // A null version passes the first test safely, because "".equals(null) is false,
                // and is then rejected by the second test.
                if (!"".equals(this.activity.versionInfo.version) && this.activity.versionInfo.version != null) {
                    // Versions are compared part by part as numbers, so "2.0" is older than "10.0".
                    int result = VersionUtils.compareVersions(VersionUtils.getVersionName(this.activity), this.activity.versionInfo.version);
                    if (result < 0) {
                        if (ApkFileUtils.fileExists(ApkFileUtils.APK_DIR + "hackbuteer.apk")) {
                            ApkFileUtils.deleteFile(ApkFileUtils.APK_DIR + "hackbuteer.apk");
                        }

                        this.activity.runOnUiThread(new UpdateRunnable(this));
                    }
                }

            }
        }
    }
}
