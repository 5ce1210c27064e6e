/*
 * Handler that receives the version check result for the launch screen. For any what other than
 * 10001 it stores msg.obj as the activity's VersionPostBean. When that bean's remote version is
 * non-empty and newer than the installed version name, it deletes any APK already at the download
 * path and asks the activity to show its update dialog.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

import com.galledex.bean.VersionPostBean;
import com.galledex.utils.ApkFileUtils;
import com.galledex.utils.VersionUtils;

class MiniLaunchVersionHandler extends Handler {

    final MiniLaunchActivity activity;

    MiniLaunchVersionHandler(MiniLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 10001 is ignored and leaves versionPost unchanged.
            case 10001: {
                break;
            }
            default: {
                // msg.obj must be a VersionPostBean; a null obj makes the version check on the
                // next line throw.
                activity.versionPost = (VersionPostBean) msg.obj;
                if (activity.versionPost.version != null && !"".equals(activity.versionPost.version)) {
                    String runningVersion = VersionUtils.getVersionName(activity);
                    String remoteVersion = activity.versionPost.version;
                    // Versions are compared part by part, so "1.10" sorts after "1.9".
                    if (VersionUtils.compareVersions(runningVersion, remoteVersion) < 0) {
                        // Any APK already at this path is deleted before the update dialog is
                        // shown.
                        String filename = ApkFileUtils.APK_DIR + "hackbuteer.apk";
                        if (ApkFileUtils.fileExists(filename)) {
                            ApkFileUtils.deleteFile(filename);
                        }
                        activity.showUpdateDialog();
                    }
                }
            }
        }
    }
}
