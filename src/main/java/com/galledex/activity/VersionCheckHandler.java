/*
 * Handles a version-check result for the About screen. The message's VersionPostBean is stored on
 * the activity, and a non-empty version is compared with the installed one. If the reply is newer,
 * any downloaded APK is deleted and the update dialog is shown; otherwise a toast is shown.
 * Messages whose what is 10001 are ignored.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galledex.bean.VersionPostBean;
import com.galledex.hackbuteer.R;
import com.galledex.utils.ApkFileUtils;
import com.galledex.utils.VersionUtils;

class VersionCheckHandler extends Handler {
    final AboutActivity activity;

    VersionCheckHandler(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 10001) {
            this.activity.versionPost = (VersionPostBean)message.obj;
            if (this.activity.versionPost.version != null && !"".equals(this.activity.versionPost.version)) {
                // Dot-separated components are compared numerically. For example, "1.10"
                // sorts after "1.9".
                int result = VersionUtils.compareVersions(VersionUtils.getVersionName(this.activity), this.activity.versionPost.version);
                // A result below zero means the installed version is older than the reply. Equal
                // or newer installed versions go to the toast branch.
                if (result < 0) {
                    if (ApkFileUtils.fileExists(ApkFileUtils.APK_DIR + "hackbuteer.apk")) {
                        ApkFileUtils.deleteFile(ApkFileUtils.APK_DIR + "hackbuteer.apk");
                    }

                    this.activity.showUpdateDialog();
                } else {
                    Toast.makeText(this.activity, R.string.activity_about_version_text, 0).show();
                }
            }
        }

    }
}
